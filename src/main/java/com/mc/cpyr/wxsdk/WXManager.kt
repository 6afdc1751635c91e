/*
 * Ties a shared login flag to a lifecycle owner. Building an instance reads a boolean from MMKV's
 * default store into the companion's loginState LiveData and registers the instance as an observer
 * of the owner's lifecycle. On ON_DESTROY it logs and removes itself from ObserverRegistry's
 * observer collection. loginState is a single LiveData shared by every instance.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.common.base.app.ad.AdItem
import app.base.kit.core.component.holder.baseAppComponent
import app.file.Logger
import app.security.text.codec.impl.StringCipher
import app.util.observer.ObserverRegistry
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import androidx.lifecycle.MutableLiveData
import OOO0OO.oOoo0oo0.StringDecoder

class WXManager(context: Context, lifecycleOwner: LifecycleOwner) : LifecycleObserver {
    /**
     * Lazy, and it reads lifecycleOwner, so it must not be touched before init assigns that field.
     */
    private val apiProvider by lazy { AdItem(this.lifecycleOwner) }
    val appComponent by lazy {
        baseAppComponent.subComponent()
    }
    val mmkv: MMKV = MMKV.defaultMMKV()
    lateinit var lifecycleOwner: LifecycleOwner


    init {
        val weakReference = WeakReference(context)
        this.lifecycleOwner = lifecycleOwner
        // decodeBool returns false when the key is absent. setValue must run on the main thread.
        loginState.setValue(mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 128), false))
        // Registration comes after lifecycleOwner is assigned, so the lazy members can use it once
        // callbacks begin.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    companion object {
        @JvmField
        val loginState = MutableLiveData<Boolean>()

        init {
            // The decoded values are not used
            StringDecoder.decode(byteArrayOf(), 180)
            StringCipher.decode(byteArrayOf(), 117)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.tag(StringCipher.decode(byteArrayOf(), 164))
            .d(StringDecoder.decode(byteArrayOf(), 64))
        val registry = ObserverRegistry.instance.value
        // Removal holds the registry object's lock, so it cannot interleave with other code
        // synchronized on that same instance.
        synchronized(registry) {
            registry.observers.remove(this)
        }
    }
}
