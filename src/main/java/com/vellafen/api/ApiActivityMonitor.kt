/*
 * Keeps one process-wide record of the app's activities and of whether the app is in the
 * foreground. ActivityCallbacks updates shared state on each activity event: it adds the activity
 * to a created set on create, makes it current and resumed on resume, and undoes these on stop and
 * destroy. After each update it passes the same event to each entry of lifecycleCallbacks in list
 * order. LifecycleChecker flips foregroundState on start and stop, and readers observe that
 * through foreground. Being inner classes, both write the state of the single instance that
 * getInstance lazily builds.
 */
package com.vellafen.api

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import app.cache.file.CacheRoot
import base.app.core.logging.ext.info
import base.strings.codec.text.decoding.TextDecoder
import runtime.text.StringDecoder

class ApiActivityMonitor private constructor() {

    // Publishes whether the app as a whole is in the foreground.
    inner class LifecycleChecker : LifecycleObserver {

        /**
         * Sets the flag with setValue, which LiveData allows only on the main thread, where
         * lifecycle events are delivered.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            CacheRoot.info(TextDecoder.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 144))
            foregroundState.setValue(true)
        }

        /**
         * Mirrors onAppForeground, so foreground reads false between a stop and the next start.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            CacheRoot.info(TextDecoder.decode(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 10))
            foregroundState.setValue(false)
        }

    }

    // Tracks created and resumed activities and forwards every event to the registered callbacks.
    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * The activity is added before the callbacks run, so a callback reading activities already
         * finds it; a second create of the same instance leaves the set unchanged.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            CacheRoot.info(TextDecoder.decode(byteArrayOf(), 186), StringDecoder.decode(byteArrayOf(), 218) + activity)
            createdActivities.add(activity)
            val iterator = lifecycleCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            CacheRoot.info(TextDecoder.decode(byteArrayOf(), 178), TextDecoder.decode(byteArrayOf(), 170) + activity)
            val iterator = lifecycleCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            CacheRoot.info(TextDecoder.decode(byteArrayOf(), 120), TextDecoder.decode(byteArrayOf(), 137) + activity)
            // The last resumed activity wins: if A resumes and then B, currentActivity is B.
            currentActivity = activity
            resumedActivities.add(activity)
            val iterator = lifecycleCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            CacheRoot.info(StringDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 205) + activity)
            val iterator = lifecycleCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            CacheRoot.info(TextDecoder.decode(byteArrayOf(), 19), TextDecoder.decode(byteArrayOf(), 129) + activity)
            // Cleared only when the stopping activity is the current one: with A then B resumed, A
            // stopping afterwards leaves B current.
            if (currentActivity == activity) {
                currentActivity = null
            }
            // An activity leaves resumedActivities at stop, not at pause.
            resumedActivities.remove(activity)
            val iterator = lifecycleCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            CacheRoot.info(TextDecoder.decode(byteArrayOf(), 255), TextDecoder.decode(byteArrayOf(), 90) + activity)
            val iterator = lifecycleCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            CacheRoot.info(StringDecoder.decode(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 144) + activity)
            // Repeats the stop check for an activity that is destroyed while still current.
            if (currentActivity == activity) {
                currentActivity = null
            }
            createdActivities.remove(activity)
            val iterator = lifecycleCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().onActivityDestroyed(activity)
            }
        }
    }
    /**
     * Null before any resume and after the current activity stops or is destroyed; otherwise it
     * holds a strong reference to that activity.
     */
    private var currentActivity: Activity? = null
    private val lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks> = ArrayList<Application.ActivityLifecycleCallbacks>()
    private val createdActivities: ArraySet<Activity> = ArraySet<Activity>(0)
    private val resumedActivities: ArraySet<Activity> = ArraySet<Activity>(0)
    /**
     * Starts as true, so foreground reports true before any start or stop event arrives.
     */
    private val foregroundState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    val foreground: LiveData<Boolean> = foregroundState
    /**
     * Builds a new list on each read, so later events don't change a list a caller already holds;
     * order follows the set's iteration.
     */
    val activities: List<Activity> get() = createdActivities.toList()

    companion object {
        // Lazy's default synchronized mode builds one instance even when several threads call
        // getInstance first.
        private val instance: Lazy<ApiActivityMonitor> = lazy { ApiActivityMonitor() }

        init {
            TextDecoder.decode(byteArrayOf(), 190)
        }

        fun getInstance(): ApiActivityMonitor {
            return instance.value
        }

    }
}
