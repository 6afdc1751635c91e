package com.ui.base.activity.common.callback

/** The full-screen page base, as the camera result host names it. */
typealias ActivityCallback = app.ui.base.callback.ActivityCallback
