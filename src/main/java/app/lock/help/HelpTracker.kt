/*
 * Exposes one lazily built log sink tagged HelpTracker and one Tracker over it. Tracker forwards
 * each level to that sink; record, track and trackEvent also keep the event string in memory.
 */
package app.lock.help

import app.file.Logger

/** Log sink shared by the scene gates, receivers and popups. */
object HelpTracker {

    /**
     * JvmName gives Java the name tracker(); a plain getTracker() would clash with the function
     * below.
     */
    @get:JvmName("tracker")
    val tracker: Logger.LogSinkProvider by lazy { Logger.tag("HelpTracker") }

    private val recorder by lazy { Tracker(tracker) }

    @JvmStatic
    fun getTracker(): Tracker = recorder

    /** The log sink, and a record of the events that the gates and receivers report. */
    class Tracker(private val sink: Logger.LogSinkProvider) {
        val records = mutableListOf<String>()

        fun log(message: String?) = sink.log(message)

        fun info(message: String?) = sink.info(message)

        fun debug(message: String?) = sink.debug(message)

        fun error(message: String?) = sink.error(message)

        fun record(event: String) {
            // The add runs under the list's own monitor; readers must lock the same list for a
            // consistent view.
            synchronized(records) { records.add(event) }
            sink.log(event)
        }

        fun track(event: String) = record(event)

        fun trackEvent(event: String) = record(event)
    }
}
