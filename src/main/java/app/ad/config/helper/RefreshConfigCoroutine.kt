package app.ad.config.helper

import app.ad.core.cache.data.repo.AdCacheRepository
import app.catalog.model.CodedValue
import ad.config.AdConfig
import app.util.codec.strings.impl.TextDecryptor

/**
 * 刷新广告缓存请求
 */
internal suspend fun refreshConfig(): Any? {
    val result = try {
        var holder = AdConfig.getInstance().adConfig
        val data = ConfigHelper.loadConfig(holder)
        CodedValue(0, TextDecryptor.decrypt(byteArrayOf(), 106), data)
    } catch (e: Exception) {
        e.printStackTrace()
        CodedValue(1, e.message)
    }
    AdCacheRepository.getInstance().resultHolder.submit(result)
    return ConfigHelper.onConfigRefreshed()
}
