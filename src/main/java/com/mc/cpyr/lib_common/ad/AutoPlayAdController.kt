/*
 * Tracks whether the observed lifecycle left the foreground and, on the next resume, records a
 * timestamp and calls resumeAds. A single instance is created lazily under a lock, and it gets the
 * annotated callbacks only once it is added as an observer of a lifecycle. ON_PAUSE and ON_STOP
 * both set paused, and resume clears it, so only the first resume after either one runs the resume
 * path.
 */
package com.mc.cpyr.lib_common.ad

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import core.strings.StringDecoder

import androidx.lifecycle.Lifecycle

import app.file.Logger
import app.text.codec.bytes.internal.TextDecoder

class AutoPlayAdController private constructor() : LifecycleObserver {

    companion object {
        val instance: Lazy<AutoPlayAdController> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AutoPlayAdController()
        }
    }

    /**
     * Volatile so a thread other than the one that ran the lifecycle callbacks sees the latest
     * values.
     */
    @Volatile
    var lastResumeMillis = 0L

    @Volatile
    var paused = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun OnResume() {
        Logger.forTag(TextDecoder.decode(byteArrayOf(), 104))
            .log(StringDecoder.decode(byteArrayOf(), 243))
        if (paused) {
            // The recorded time is one second before now, so resuming at 10,000 ms stores 9,000.
            lastResumeMillis  = System.currentTimeMillis() - 1000
            paused = false
            resumeAds()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun OnPause() {
        Logger.forTag(TextDecoder.decode(byteArrayOf(), 104))
            .log(TextDecoder.decode(byteArrayOf(), 173))
        paused = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun OnStop() {
        Logger.forTag(TextDecoder.decode(byteArrayOf(), 104))
            .log(TextDecoder.decode(byteArrayOf(), 169))
        paused = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {

    }

    fun resumeAds() {
        Logger.forTag(TextDecoder.decode(byteArrayOf(), 104))
            .log(TextDecoder.decode(byteArrayOf(), 44))
    }
}
