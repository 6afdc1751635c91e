/*
 * Turns a remote-config response into an AppConfig and pushes the news-ad settings into the shared
 * Navigator. It also stores the resolved text size in the FontSizeManager state. It then logs the
 * config, publishes it as Navigator's history value and calls NavigatorHost.checkAccess with
 * BooleanConsumer.instance. When data or its novConfig is missing, it logs an entry and builds a
 * fallback AppConfig from a decoded value.
 */
package app.ads.dispatch

import androidx.lifecycle.Observer
import app.catalog.model.CpuResponse as CodedValue
import app.navigation.Navigator
import app.navigation.NavigatorHost
import app.ui.components.AppConfig
import app.cleaner.MessageLogger
import app.cache.model.ApiResponse
import app.config.bean.RemoteConfig
import app.util.codec.base64.decryptBase64
import core.text.StringDecoder
import app.level.viewmodel.LevelViewModel as FontSizeManager

/**
 * 会话观察者
 */
class SessionObserver<T>(private val manager: SessionManager) : Observer<ApiResponse<T>> {
    
    override fun onChanged(response: ApiResponse<T>) {
        val config = response?.data as RemoteConfig?
        
        var appConfig: AppConfig? = null
        
        if (config == null) {
            MessageLogger.logEntry(decryptBase64(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 12))
        } else if (config.novConfig == null) {
            MessageLogger.logEntry(decryptBase64(byteArrayOf(), 168), decryptBase64(byteArrayOf(), 177))
        } else {
            val novConfig = config.novConfig!!
            appConfig = AppConfig(novConfig.sdkType)
            
            // 应用广告配置
            appConfig.appIdHolder = novConfig.baiduSdk
            
            Navigator.instance.enabled = novConfig.isUseNewsAd
            Navigator.instance.mode = novConfig.newsFirstAd
            Navigator.instance.maxRetries = novConfig.newsAdInterval
            
            // Only 0, 1 and 2 pass through unchanged; any other newsFont, such as 5, falls back to
            // 1 before the text-size lookup.
            val fontSize = when (novConfig.newsFont) {
                1 -> 1
                2 -> 2
                0 -> 0
                else -> 1
            }
            val fontManager = FontSizeManager.getInstance()
            val textSize = fontManager.getTextSize(fontSize)
            fontManager.textSizeState.value = textSize
        }
        
        // Both failure branches leave appConfig null, so history is set and checkAccess runs on
        // every path.
        if (appConfig == null) {
            appConfig = AppConfig(decryptBase64(byteArrayOf(), 49))
        }
        MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 250) + appConfig)
        
        // 更新导航历史
        Navigator.instance.history.value = (CodedValue(0, decryptBase64(byteArrayOf(), 106), appConfig))
        
        NavigatorHost.instance
            .checkAccess(StringDecoder.decode(byteArrayOf(), 163), BooleanConsumer.instance)
    }
}
