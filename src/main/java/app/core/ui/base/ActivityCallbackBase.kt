package app.core.ui.base

/** The host activity base, as the promo page names it. */
typealias ActivityCallbackBase = app.base.framework.core.page.activity.ActivityCallback
