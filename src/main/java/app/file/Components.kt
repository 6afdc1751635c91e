package app.file

/** The app's component holder, as some callers name it. */
typealias Components = app.android.Components
