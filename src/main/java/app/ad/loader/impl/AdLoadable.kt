/*
 * Defines the loader contract: load starts work, onStatus reports progress, and setLoadedAd hands
 * over a finished ad. It also exposes timeout, retry count and placement.
 */
package app.ad.loader.impl

import app.ad.filter.model.FilterRule
import ad.events.NativeAdImpl
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdLoadable {
    fun load()

    /**
     * 通知广告加载状态
     */
    fun onStatus(status: AdStatus, data: String = "")



    val timeout:Int;
    val retryCount:Int

    fun setLoadedAd(ad: NativeAdImpl?)

    val adPlacement: FilterRule
}
