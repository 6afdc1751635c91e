package app.ad.config.helper

import app.ad.core.cache.data.repo.AdCacheRepository
import app.catalog.model.CodedValue
import ad.config.AdConfig
import app.util.codec.strings.impl.TextDecryptor

internal suspend fun refreshPositions() {
    val result = try {
        val data = ConfigHelper.loadPositions(AdConfig.getInstance().observerConfig)
        CodedValue(0, TextDecryptor.decrypt(byteArrayOf(), 106), data)
    } catch (e: Exception) {
        e.printStackTrace()
        CodedValue(1, e.message)
    }
    AdCacheRepository.getInstance().positionHolder.submit(result)
}
