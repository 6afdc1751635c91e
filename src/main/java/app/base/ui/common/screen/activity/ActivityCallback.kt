package app.base.ui.common.screen.activity

/** The full-screen page base, as the photo picker names it. */
typealias ActivityCallback = app.ui.base.callback.ActivityCallback
