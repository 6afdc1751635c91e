/*
 * Sends just the event name, with no parameters, through the shared broadcaster.
 */
package app.support.tools.common

import app.bootstrap.EventBroadcaster

/** Reports a page's analytics event by name. */
object EventReporter {
    fun report(name: String) = EventBroadcaster.instance.send(name)
}
