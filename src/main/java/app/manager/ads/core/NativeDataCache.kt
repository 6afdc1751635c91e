/*
 * Returns an ad slot's native data. It looks first in AdManagerHelper's shared nativeDataMap under
 * the param's id, otherwise asks ADManager and stores a non-null result there, so later calls skip
 * ADManager; a null result is not stored.
 */
package app.manager.ads.core

import ad.listener.AdManagerHelper
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

/**
 * 每个广告的原生数据
 */
class NativeDataCache private constructor() {

    fun getNativeData(param: ADParam): NativeData? {
        val map = AdManagerHelper.getInstance().nativeDataMap
        return map[param.id] ?: ADManager.getInstance().getNativeData(param)?.also { map[param.id] = it }
    }

    companion object {
        private val cache by lazy { NativeDataCache() }

        @JvmStatic
        fun getInstance(): NativeDataCache = cache
    }
}
