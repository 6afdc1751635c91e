package app.ads.sdk.core.engine

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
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
    private val callbacks = CopyOnWriteArrayList<AdConfigCallback>()

    var adConfig: Any? = null
        private set
    var mmConfig: Any? = null
        private set

    fun registerCallback(callback: AdConfigCallback) {
        callbacks.add(callback)
    }

    /** A config of the given type arrived: keep it and tell the listeners. */
    fun onConfigLoaded(type: CFGTYPE, config: Any?) {
        when (type) {
            CFGTYPE.CTYPE_AD -> adConfig = config
            CFGTYPE.CTYPE_MM -> mmConfig = config
            else -> {}
        }
        val code = if (config != null) CFGCODE.SUCCESS else CFGCODE.FAIL
        for (listener in listeners) listener.dispatchResult(type, code)
    }

    /** The buy channel was matched: tell each registered callback once. */
    fun onChannelMatched(first: String?, second: String?) {
        for (callback in callbacks) callback.onResult(first, second)
        callbacks.clear()
    }

    companion object {
        private val shared by lazy { AdCore() }

        @JvmStatic
        fun getInstance(): AdCore = shared
    }
}
