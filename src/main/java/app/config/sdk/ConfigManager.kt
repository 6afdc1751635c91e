/*
 * A lazily created singleton that prepares the SDK config for an Application and records how each
 * config type finished. setup must run first: it keeps the application, initialises the SDK
 * utilities and loads ADConfig into AdCore. A ConfigListener given results stores each one in
 * results under the type's code. After a successful ad config, it also refreshes the ad positions
 * and the config on the main thread.
 */
package app.config.sdk

import android.app.Application
import app.config.status.ConfigMapper
import app.config.status.ConfigResultChecker
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import app.ads.sdk.core.engine.AdCore
import app.ad.config.helper.refreshConfig
import app.ad.config.helper.refreshPositions
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Sets the SDK's config up for the application and keeps the result of each config type. */
class ConfigManager private constructor() {
    var application: Application? = null
        private set
    val results = ConfigResultChecker()

    fun setup(application: Application) {
        this.application = application
        Utils.init(application)
        AdCore.getInstance().adConfig = ADConfig.load(application)
    }

    inner class ConfigListener : AdCore.ConfigStateListener {
        override fun dispatchResult(type: CFGTYPE, code: CFGCODE) {
            // A failed type is stored as false, so it still counts as supported but not as
            // enabled.
            results.put(ConfigMapper.toCode(type), code == CFGCODE.SUCCESS)
            // the ad config has loaded: the ad positions are read into the app's ad config
            if (type == CFGTYPE.CTYPE_AD && code == CFGCODE.SUCCESS) {
                GlobalScope.launch(Dispatchers.Main) {
                    refreshPositions()
                    refreshConfig()
                }
            }
        }
    }

    companion object {
        private val shared by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = shared
    }
}
