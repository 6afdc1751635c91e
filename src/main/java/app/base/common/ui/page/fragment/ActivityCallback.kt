package app.base.common.ui.page.fragment

/** The host of the app's pages, as the plaque page names it. */
typealias ActivityCallback = app.base.framework.core.page.activity.ActivityCallback
