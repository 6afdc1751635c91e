/*
 * Refreshes the ad config held by AdCore, posts a coded result to adQueue, then returns
 * ConfigHelper.refresh().
 */
package app.ad.config.helper

import ad.config.AdConfig as AdCacheRepository
import app.catalog.model.CodedValue
import app.ads.sdk.core.engine.AdCore as AdConfig
import app.util.codec.strings.impl.TextDecryptor

/**
 * 刷新广告缓存请求
 */
internal suspend fun refreshConfig(): Any? {
    val result = try {
        var holder = AdConfig.getInstance().adConfig
        // A null adConfig throws here. The catch then posts code 1 with the error message instead
        // of code 0 with the data.
        val data = ConfigHelper.startRefresh(holder!!)
        CodedValue(0, TextDecryptor.decrypt(byteArrayOf(), 106), data)
    } catch (e: Exception) {
        e.printStackTrace()
        CodedValue(1, e.message)
    }
    AdCacheRepository.instance.adQueue.postValue(result)
    return ConfigHelper.refresh()
}
