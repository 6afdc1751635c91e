/*
 * Passes each event name and its parameters, unchanged, to EventBroadcaster.dispatchToAll.
 */
package app.scenes.core.event

import app.bootstrap.EventBroadcaster

object EventReporter {
    @JvmStatic
    fun report(name: String, params: Map<String, Any?>) {
        EventBroadcaster.dispatchToAll(name, params)
    }
}
