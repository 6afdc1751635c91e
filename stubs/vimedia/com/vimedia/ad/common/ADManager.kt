// Stand-in for the com.vimedia ad SDK's manager (com.vimedia.ad.common.ADManager), the part the app's
// start-up calls: it keeps the ad-parameter callback that the app hands it.
package com.vimedia.ad.common

class ADManager private constructor() {
    /** The SDK's callback for ad-parameter events. */
    interface ADParamCallback

    var paramCallback: ADParamCallback? = null
        private set

    fun setADParamCallback(callback: ADParamCallback?) {
        paramCallback = callback
    }

    companion object {
        private val shared by lazy { ADManager() }

        @JvmStatic
        fun getInstance(): ADManager = shared
    }
}
