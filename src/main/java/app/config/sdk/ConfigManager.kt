package app.config.sdk

import android.app.Application
import app.config.status.ConfigMapper
import app.config.status.ConfigResultChecker
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import app.ads.sdk.core.engine.AdCore

/** Sets the SDK's config up for the application and keeps the result of each config type. */
class ConfigManager private constructor() {
    var application: Application? = null
        private set
    val results = ConfigResultChecker()

    fun setup(application: Application) {
        this.application = application
        Utils.init(application)
    }

    inner class ConfigListener : AdCore.ConfigStateListener {
        override fun dispatchResult(type: CFGTYPE, code: CFGCODE) {
            results.put(ConfigMapper.toCode(type), code == CFGCODE.SUCCESS)
        }
    }

    companion object {
        private val shared by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = shared
    }
}
