package app.base.activity

/** The full-screen page base, as the photo preview names it. */
typealias ActivityCallback = app.ui.base.callback.ActivityCallback
