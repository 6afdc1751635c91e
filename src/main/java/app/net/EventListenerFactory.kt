/*
 * Shares one EventListener instance across every OkHttp call the client creates.
 */
package app.net

import okhttp3.Call
import okhttp3.EventListener

class EventListenerFactory(@JvmField val listener: EventListener) : EventListener.Factory {
    override fun create(call: Call): EventListener = listener
}
