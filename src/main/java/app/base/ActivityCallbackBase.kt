package app.base

/** The host activity base, as the charge page names it. */
typealias ActivityCallbackBase = app.base.framework.core.page.activity.ActivityCallback
