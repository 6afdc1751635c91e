/*
 * Fetches the observer config and posts it to keyQueue as code 0. On any exception it posts code 1
 * with the message instead.
 */
package app.ad.config.helper

import ad.config.AdConfig as AdCacheRepository
import app.catalog.model.CodedValue
import app.ads.sdk.core.engine.AdCore as AdConfig
import app.util.codec.strings.impl.TextDecryptor

internal suspend fun refreshPositions() {
    val result = try {
        val data = ConfigHelper.fetch(AdConfig.getInstance().observerConfig)
        CodedValue(0, TextDecryptor.decrypt(byteArrayOf(), 106), data)
    } catch (e: Exception) {
        e.printStackTrace()
        CodedValue(1, e.message)
    }
    AdCacheRepository.instance.keyQueue.postValue(result)
}
