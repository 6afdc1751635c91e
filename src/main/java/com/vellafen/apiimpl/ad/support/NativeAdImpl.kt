/*
 * Lifecycle observer that writes one info entry through LogHelper2 when its owner reaches
 * ON_DESTROY.
 */
package com.vellafen.apiimpl.ad.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import ad.config.CacheSettings
import ad.config.model.AdConstants
import app.logging2.LogHelper2
import app.util.text.codec.impl.decryptBase64
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import base.text.StringDecoder

class NativeAdImpl : AdConstants(), LifecycleObserver {
    val context: Context?
        get() = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // This only logs and releases nothing, so the object has to be added to a lifecycle for it
        // to run at all.
        LogHelper2.info(
            CacheSettings, decryptBase64(byteArrayOf(), 85),
            StringDecoder.decode(byteArrayOf(), 27)
        )
    }

    companion object {
        init {
            // Runs once when the companion is first initialized, and the decoded result is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 129)
        }
    }
}
