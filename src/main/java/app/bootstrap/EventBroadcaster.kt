/*
 * Singleton fan-out for analytics events: many named wrappers on the instance, the companion and
 * TabSinkHelper all end in send(name, params), which logs the event and then calls each sink in
 * turn.
 */
package app.bootstrap

import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics events: each event, with its parameters, goes to every registered sink
 * and to the log.
 */
class EventBroadcaster private constructor() {

    /**
     * Being a fun interface, it accepts a lambda, and each lambda object counts as a different
     * sink.
     */
    fun interface Sink {
        fun onEvent(name: String, params: Map<String, Any?>)
    }

    /**
     * Copy-on-write means dispatch walks a snapshot, so sinks added or removed during a dispatch
     * affect only later events.
     */
    private val sinks = CopyOnWriteArrayList<Sink>()

    fun register(sink: Sink) {
        // addIfAbsent compares with equals, so registering the same sink twice keeps a single
        // entry.
        sinks.addIfAbsent(sink)
    }

    fun unregister(sink: Sink) {
        // Removal needs the registered sink object, or one equal to it.
        sinks.remove(sink)
    }

    fun dispatch(name: String) = send(name, emptyMap())

    /** Tracks a screen or tab being shown. */
    fun track(name: String) = send(name, emptyMap())

    fun logScreen(name: String) = track(name)

    fun send(name: String) = send(name, emptyMap())

    fun post(name: String) = send(name, emptyMap())

    fun sendEvent(name: String) = send(name, emptyMap())

    fun broadcast(name: String) = send(name, emptyMap())

    fun dispatchEvent(name: String) = send(name, emptyMap())

    fun trackEvent(name: String) = send(name, emptyMap())

    fun send(name: String, params: Map<String, Any?>) {
        Log.d(TAG, "$name $params")
        // Sinks run in registration order on the calling thread; one that throws stops the rest,
        // and the exception reaches the caller.
        for (sink in sinks) sink.onEvent(name, params)
    }

    /** The events of tab and tool choices. */
    object TabSinkHelper {
        /**
         * Goes through the shared instance, so sinks registered there also receive tab events.
         */
        fun sendEvent(name: String) = instance.send(name, emptyMap())

        fun logTab(name: String) = instance.track(name)
    }

    companion object {
        private const val TAG = "events"

        /**
         * lazy is synchronized by default, so one broadcaster is shared by all callers.
         */
        @JvmStatic
        val instance: EventBroadcaster by lazy { EventBroadcaster() }

        fun dispatch(name: String) = instance.send(name, emptyMap())

        fun sendEvent(name: String) = instance.send(name, emptyMap())
        fun emit(name: String) = instance.send(name, emptyMap())

        fun trackClick(name: String) = instance.send(name, emptyMap())

        /**
         * The Bundle is flattened into a map in keySet order, and an empty Bundle sends an empty
         * map.
         */
        @JvmStatic
        fun dispatch(name: String, params: Bundle) =
            instance.send(name, params.keySet().associateWith { params.get(it) })

        /** Tracks a screen being shown. */
        @JvmStatic
        fun dispatchScreen(name: String) = instance.track(name)

        fun broadcast(name: String) = instance.send(name, emptyMap())

        fun notifyPageVisited(name: String) = instance.send(name, emptyMap())

        fun send(name: String) = instance.send(name, emptyMap())

        fun dispatch(name: String, params: Map<String, Any?>) = instance.send(name, params)

        fun broadcast(name: String, params: Map<String, Any?>) = instance.send(name, params)


        @JvmStatic
        fun dispatchToAll(name: String, params: Map<String, Any?>) = instance.send(name, params)

        fun logScreen(name: String) = dispatchScreen(name)

        fun logEvent(name: String, params: Map<String, Any?>) = instance.send(name, params)

        fun eventTrack(name: String) = instance.track(name)

        fun dispatchToAll(name: String) = instance.send(name, emptyMap())

        fun track(name: String) = instance.send(name, emptyMap())

        fun onEvent(name: String) = instance.send(name, emptyMap())

        fun report(name: String) = instance.send(name, emptyMap())
    }
}
