package app.base.ad

/** The host of the ad pages, as the flow-step ad page names it. */
typealias ActivityCallback = app.base.framework.core.page.activity.ActivityCallback

/** The activity an ad page runs in. */
typealias BaseAdActivity = app.base.framework.core.page.activity.ActivityCallback
