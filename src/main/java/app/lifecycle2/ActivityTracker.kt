/*
 * Relays each activity lifecycle event the platform delivers to this object, with the same
 * arguments, to every callback in its list, in list order. A companion holds a lazily created
 * instance and runs a StringDecoder call once, when the class is first initialized.
 */
package app.lifecycle2

import app.util.text.StringDecoder

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Forwards every activity lifecycle event to the registered callbacks.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Every relay method iterates this list; while it is empty, each event is a no-op.
     */
    private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        for (cb in callbacks) cb.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (cb in callbacks) cb.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        for (cb in callbacks) cb.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        for (cb in callbacks) cb.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        for (cb in callbacks) cb.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        for (cb in callbacks) cb.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        for (cb in callbacks) cb.onActivityStopped(activity)
    }

    companion object {
        private val trackerLazy = lazy { ActivityTracker() }

        init {
            // The return value is discarded, so only the call's side effects matter.
            StringDecoder.decode(byteArrayOf(), 54)
        }
    }
}
