/*
 * Maps an ad source string to an AdSource constant, moves an ADParam to the status named by an
 * AdStatus, and checks whether an ad code is a key in the cached ad map. The object has no fields,
 * so the three methods share no state and can be called in any order. Matching and logging compare
 * against strings decoded at call time.
 */
package app.ad.config.helper

import text.decode.StringDecoder
import app.util.codec.strings.impl.TextDecryptor
import ad.config.CacheSettings
import ad.config.AdConfig as AdCacheRepository
import app.logging2.LogHelper2
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import java.util.Locale

internal object AdSourceHelper {

    fun parseAdSource(value: String?): AdSource {
        // Lowercasing with Locale.ROOT makes matching independent of the device locale. A null or
        // unmatched value falls through to UNKNOWN, and the first matching branch wins.
        return when (value?.lowercase(Locale.ROOT)) {
            StringDecoder.decrypt(byteArrayOf(), 139) -> AdSource.VIVO
            StringDecoder.decrypt(byteArrayOf(), 87) -> AdSource.IRONS
            StringDecoder.decrypt(byteArrayOf(), 128) -> AdSource.MI
            StringDecoder.decrypt(byteArrayOf(), 123) -> AdSource.SIGMOB
            StringDecoder.decrypt(byteArrayOf(), 169) -> AdSource.GDT
            StringDecoder.decrypt(byteArrayOf(), 160) -> AdSource.TOPON
            StringDecoder.decrypt(byteArrayOf(), 101) -> AdSource.ADMOB
            StringDecoder.decrypt(byteArrayOf(), 154) -> AdSource.HEAD_LINE
            StringDecoder.decrypt(byteArrayOf(), 34) -> AdSource.MTG
            TextDecryptor.decrypt(byteArrayOf(), 227) -> AdSource.KUAISHOU
            TextDecryptor.decrypt(byteArrayOf(), 71) -> AdSource.BAIDU
            TextDecryptor.decrypt(byteArrayOf(), 47) -> AdSource.HUAWEI
            TextDecryptor.decrypt(byteArrayOf(), 4) -> AdSource.OPPO
            TextDecryptor.decrypt(byteArrayOf(), 197) -> AdSource.M_JUHE
            else -> AdSource.UNKNOWN
        }
    }

    init {
        // decoded once when the object is loaded; the value is not used
        TextDecryptor.decrypt(byteArrayOf(), 57)
    }

    /**
     * 更新广告状态
     */
    fun updateAdStatus(param: ADParam, status: AdStatus) {
        LogHelper2.info(CacheSettings, StringDecoder.decrypt(byteArrayOf(), 30), TextDecryptor.decrypt(byteArrayOf(), 48) + status)
        // Only load success, open and close change the param. Every other status is logged and
        // otherwise ignored.
        when (status) {
            AdStatus.LOAD_SUCCESS -> param.setStatusLoadSuccess()
            AdStatus.V_OPEN -> param.setStatusOpened()
            AdStatus.V_CLOSE -> param.setStatusClosed()
            else -> {}
        }

    }

    /**
     * 判断缓存中是否存在此广告
     */
    fun isAdCached(currentAdCode: String): Boolean {
        val rules = AdCacheRepository.instance.peekAd()
        // A null map from peekAd counts as not cached, as does a missing key.
        return rules?.containsKey(currentAdCode) == true
    }
}
