package app.base

/** The app's component holder, as the charge pages name it. */
typealias Components = app.android.Components
