/*
 * Wraps the default MMKV instance in a lazily created singleton, so that callers share one
 * key-value store.
 */
package app.ui.shared

import com.tencent.mmkv.MMKV
import support.lazy.core.delegate.LazyFactory

class SettingsStore private constructor() {
    @JvmField
    val kv: MMKV = MMKV.defaultMMKV()

    val dataStore: MMKV
        get() = kv

    companion object {
        /**
         * The instance is created on first access through LazyFactory.
         */
        val instance: SettingsStore by LazyFactory.createLazy { SettingsStore() }

        /**
         * Java callers reach the singleton through obtainInstance, the JVM name set here.
         */
        @JvmName("obtainInstance")
        fun getInstance(): SettingsStore = instance
    }
}
