/*
 * Defines the shared base for ad loaders. It binds an AdRequest and a FilterRule to an AdInstance
 * keyed by the placement key. Status reports are passed to notifyStatus. setLoadedAd keeps the
 * delivered ad, stops the timer and exchanges source, ecpm and extras between the request and the
 * ad's parameters. release stops the timer and frees the ad.
 */
package app.ad.loader.impl

import app.ad.common.support.logging.info
import ad.config.CacheSettings
import app.ad.filter.model.AdRequest
import app.ad.filter.model.FilterRule
import ad.manager.callback.AdInstance
import ad.events.NativeAdImpl
import app.ad.config.helper.AdSourceHelper
import app.strings.builder.codec.impl.StringAssembler
import app.strings.cipher.codec.impl.CipherDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import textcodec.runtime.StringDecoder

abstract class AbstractAdLoader(
    open val adConfig: AdRequest,
    open val placement: FilterRule
) :  AdInstance(
    placement.key
), AdLoadable {
    /**
     * Null until setLoadedAd receives an ad. Subclasses read it to tell whether this loader
     * already holds an ad.
     */
    @JvmField
    var loadedAd: NativeAdImpl? = null
    override val adPlacement: FilterRule get() = placement

    /**
     * 通知广告加载状态
     */
    override fun onStatus(status: AdStatus, data: String) {
        notifyStatus(status, data)
    }


    override fun onError() {
        // The base handling runs first. Only then is the instanceId logged and ERROR reported with
        // a decoded reason.
        super.onError()
        val reason = StringDecoder.decode(byteArrayOf(), 5)

        CacheSettings.info(
            logTag,
            StringAssembler.buildWithSuffix(
                byteArrayOf(), 64,
                StringBuilder().append(CipherDecoder.decode(byteArrayOf(), 141)).append(instanceId)
            )
        )
        notifyStatus(AdStatus.ERROR, reason)
    }


    /**
     * A null ad clears loadedAd and skips the rest, so the timer keeps running.
     */
    override fun setLoadedAd(ad: NativeAdImpl?) {
        CacheSettings.info(
            CipherDecoder.decode(byteArrayOf(), 96),
            StringDecoder.decode(byteArrayOf(), 227) + ad?.adParam?.status
        )
        loadedAd = ad
        ad?.let {
            cancelTimer()
            val sourceHelper = AdSourceHelper
            val adParam = it.adParam
            if (adParam != null) {
                val adSource = sourceHelper.parseAdSource(adParam.platformName)
                // The source is parsed from the platform name, and the request's flags take the
                // ad's ecpm.
                adConfig.source = adSource
                adConfig.flags = adParam.ecpm
                val lifecycleData = adConfig.extras
                // Each extras entry is copied onto the ad parameters. Null extras copy nothing.
                lifecycleData?.forEach { (key, value) ->
                    adParam.setExtraInfo(key,value)
                }
            }
        }



    }


    open fun release() {
        this.cancelTimer()
        this.loadedAd?.release()
    }

    companion object {
        /**
         * Runs once when the class is initialised. The decoded value is discarded.
         */
        init {
            // 类初始化时解码一次常量字符串
            CipherDecoder.decode(byteArrayOf(), 77)
        }
    }
}
