package app.lock.help

import app.file.Logger

/** Log sink shared by the scene gates, receivers and popups. */
object HelpTracker {

    @get:JvmName("tracker")
    val tracker: Logger.LogSinkProvider by lazy { Logger.tag("HelpTracker") }

    @JvmStatic
    fun getTracker(): Logger.LogSinkProvider = tracker
}
