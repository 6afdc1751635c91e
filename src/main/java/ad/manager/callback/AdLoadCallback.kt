/*
 * Reacts to the outcome of one ad load described by a FilterRule: construction starts a countdown
 * of timeout milliseconds, and onAdLoaded, onLoadFailed and onTimeout report load status through
 * notifyStatus. When the rule type is cached, a loaded ad is wrapped in NativeAdImpl and stored in
 * AdCache under rule.value. Load success and load failure both cancel the countdown. onAdError,
 * onAdFailure and logRequest only write log lines, under a tag that includes rule.key.
 */
package ad.manager.callback

import ad.cache.entry.AdCache
import ad.config.CacheSettings
import ad.events.NativeAdImpl
import com.vimedia.ad.common.ADError as AdFailure
import ad.listener.AdManagerHelper.Listener
import app.ad.config.helper.AdSourceHelper
import app.ad.filter.model.FilterRule
import app.codec.StringDecoder
import app.logging2.log
import app.util.codec.decodeText
import app.util.text.StringCodec
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

/**
 * 广告加载回调
 */
open class AdLoadCallback(val rule: FilterRule, val timeout: Long = 30_000) : BaseAd(),
    Listener {

    private val tag = StringCodec.appendAndBuild(
        StringBuilder().append(decodeText(byteArrayOf(), 21)), rule.key, ']'
    )

    init {
        // Runs during construction, so the countdown begins as soon as the callback exists. With
        // the default of 30_000, onTimeout runs after 30 seconds unless a load result cancels it
        // first. A timeout of 0 or less starts no countdown.
        startTimer(timeout)
    }

    override fun onAdLoaded(ad: ADParam?) {

        val builder = StringBuilder()
            .append(decodeText(byteArrayOf(), 241))
            .append(rule.key)
            .append(decodeText(byteArrayOf(), 251))
            .append(rule)
        CacheSettings.log(tag, StringCodec.appendDecoded(byteArrayOf(), 165, builder))

        ad?.let {
            // 缓存类型的广告：更新状态并放入缓存
            if (AdSourceHelper.isAdCached(rule.type)) {
                // 更新广告状态
                AdSourceHelper.updateAdStatus(it, AdStatus.SHOW_SUCCESS)
                // Cache entries are keyed by rule.value, while the log tag is built from rule.key.
                AdCache.instance.addEntry(rule.value, NativeAdImpl(rule, it))
            }
        }

        // 如果广告不是 [缓存&显示中&已销毁] 三者状态，就走系统回调
        if (!AdSourceHelper.isAdCached(rule.type) || !shownFlag.get() || !destroyedFlag.get()) {
            // The success notification is skipped only when the type is cached and both shownFlag
            // and destroyedFlag are set; every other combination still notifies.
            notifyStatus(AdStatus.LOAD_SUCCESS)
        }

        // Stops the pending countdown so that onTimeout does not also report a result for this
        // load.
        cancelTimer()
    }

    override fun onLoadFailed() {

        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 238))
            .append(rule)
        CacheSettings.log(tag, StringCodec.finishDecoded(byteArrayOf(), 163, builder))

        // 非缓存广告才通知加载失败
        if (!AdSourceHelper.isAdCached(rule.type)) {
            // For cached types no failure status is sent, but LOAD_END below is sent in every
            // case.
            notifyStatus(AdStatus.LOAD_FAILED)
        }

        // 系统回调
        notifyStatus(AdStatus.LOAD_END)

        cancelTimer()
    }

    override fun onTimeout() {
        CacheSettings.log(tag, decodeText(byteArrayOf(), 109))

        val reason = decodeText(byteArrayOf(), 111)

        // Unlike onLoadFailed, this records the failure with a reason through updateStatus
        // whatever the rule type.
        updateStatus(AdStatus.LOAD_FAILED, reason)
        notifyStatus(AdStatus.LOAD_END)
    }

    open fun onAdFailure(failure: AdFailure) {
        CacheSettings.log(tag, StringDecoder.decode(byteArrayOf(), 135) + failure.description())
    }

    open fun logRequest() {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 58))
            .append(rule)
        CacheSettings.log(tag, StringCodec.appendDecoded(byteArrayOf(), 254, builder))
    }

    override fun onAdError(ad: ADParam?, failure: AdFailure?) {

        // When ad is null, the whole detail part falls back to one fixed text instead of the
        // position fields.
        val positionInfo = ad?.let {
            StringDecoder.decode(byteArrayOf(), 160) + it.positionName +
                decodeText(byteArrayOf(), 237) + it.type +
                decodeText(byteArrayOf(), 120) + it.strategyName +
                StringDecoder.decode(byteArrayOf(), 68) + it.platformName +
                StringDecoder.decode(byteArrayOf(), 93) + it.id +
                decodeText(byteArrayOf(), 87) + it.ecpm
        } ?: StringDecoder.decode(byteArrayOf(), 225)

        val logMessage = decodeText(byteArrayOf(), 156) + positionInfo +
            decodeText(byteArrayOf(), 94) + failure?.description()

        CacheSettings.log(tag, logMessage)
    }

}
