/*
 * One lazily created instance holds the state the SDK fills in: two thread-safe listener lists,
 * the configs once loaded, and a settings reader over the app's default-named preferences.
 * Copy-on-write lists let callers add while others iterate.
 */
package app.ads.sdk.core.engine

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import android.content.Context
import app.cache.file.AppContext
import app.data.local.prefs.impl.DebouncedClickObserver
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.CopyOnWriteArrayList

/** The ad SDK's core: its loaded configs, the listeners of config results and the buy-channel callbacks. */
class AdCore private constructor() {

    interface ConfigStateListener {
        fun dispatchResult(type: CFGTYPE, code: CFGCODE)
    }

    interface AdConfigCallback {
        fun onResult(first: String?, second: String?)
    }

    val listeners = CopyOnWriteArrayList<ConfigStateListener>()
    val callbacks = CopyOnWriteArrayList<AdConfigCallback>()

    /** The SDK's ad and MM configs, once it has loaded them. */
    var adConfig: ADConfig? = null
    var mmConfig: Any? = null

    /** The SDK's stored settings, read by key. */
    val observerConfig: DebouncedClickObserver by lazy {
        val context = AppContext.context
        // Opened on first access, so AppContext.context must be set by then; the file is the
        // package name plus _preferences, Android's default preferences name.
        DebouncedClickObserver(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }

    fun registerCallback(callback: AdConfigCallback) {
        callbacks.add(callback)
    }

    companion object {
        private val shared by lazy { AdCore() }

        @JvmStatic
        fun getInstance(): AdCore = shared
    }
}
