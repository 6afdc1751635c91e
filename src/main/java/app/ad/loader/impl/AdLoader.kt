/*
 * Provides the concrete loader that schedules itself through AdLoadManager. load starts the timer,
 * reports LOAD_START, queues this loader and drains the queue. loadAd resolves success and failure
 * against the held ad or AdCache before answering the callback. Other statuses pass through
 * unchanged. release takes the loader out of both manager queues and releases the held ad's
 * parameters.
 */
package app.ad.loader.impl

import app.ad.common.callback.BiCallback
import app.ad.common.support.logging.info
import ad.config.CacheSettings
import app.ad.filter.model.AdRequest
import app.ad.filter.model.FilterRule
import ad.cache.entry.AdCache
import app.ad.loader2.AdLoadManager
import ad.events.NativeAdImpl
import app.strings.builder.codec.impl.StringAssembler
import app.strings.cipher.codec.impl.CipherDecoder
import ad.listener.AdManagerHelper
import ad.listener.AdManagerHelper as AdReleaseBridge
import com.vellafen.apiimpl.ad.entity.AdStatus
import textcodec.runtime.StringDecoder

class AdLoader(
    override val adConfig: AdRequest,
    override val placement: FilterRule,
    private val  callback: BiCallback<AdStatus, String>
) : AbstractAdLoader(
    adConfig,
    placement
) {

    override val logTag = StringAssembler.appendAndBuild(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 110)),
        placement.key,
        ']'
    )
    override val timeout: Int get() = adConfig.retries
    override val retryCount: Int get() = adConfig.priority

    /**
     * 通知广告加载状态
     */
    override fun loadAd(status: AdStatus, data: String) {
        CacheSettings.info(
            logTag,
            StringAssembler.appendValueAndBuild(
                byteArrayOf(), 71,
                StringBuilder().append(CipherDecoder.decode(byteArrayOf(), 74)).append(status),
                data
            )
        )
        // Both LOAD_SUCCESS and LOAD_FAILED are answered only as LOAD_SUCCESS or ERROR, and the
        // incoming data is dropped. With no held ad and nothing cached, LOAD_SUCCESS becomes ERROR
        // with a decoded message plus the placement key. LOAD_FAILED becomes ERROR with an empty
        // reason. A cached ad turns either status into LOAD_SUCCESS.
        when (status) {
            AdStatus.LOAD_SUCCESS ,
            AdStatus.LOAD_FAILED -> {

                // 成功或失败事件：若还没有已加载的广告，则尝试从广告缓存中取出广告，取不到则回调错误
                var success = loadedAd != null

                var failedReason = ""

                // 判断是否已经加载过了
                if (!success) {
                    // 公共仓库里加载过了，把这一次加载的事件改成这个加载过了的
                    val ad = AdCache.instance
                        .acquire(placement)
                    if(ad==null){
                        if(status != AdStatus.LOAD_FAILED){
                            failedReason = StringAssembler.buildWithTail(
                                byteArrayOf(), 200,
                                StringBuilder().append(CipherDecoder.decode(byteArrayOf(), 155)).append(placement.key)
                            )
                        }
                    }else{
                        // The base setter is called directly, so the lock status is set here
                        // instead of by this class's override. adParam must not be null.
                        super.setLoadedAd(ad)
                        ad.adParam!!.setLockStatus(1)
                        success = true
                    }
                }
                // Logs the resolved success flag with the failure reason, which may be empty.
                val resultLog = StringBuilder()
                StringAssembler.appendFlag(byteArrayOf(), 201, resultLog, success)
                CacheSettings.info(
                    logTag,
                    StringAssembler.appendValueAndBuild(byteArrayOf(), 64, resultLog, failedReason)
                )
                when {
                    success -> callback.onResult(AdStatus.LOAD_SUCCESS,failedReason)
                    else -> callback.onResult(AdStatus.ERROR,failedReason)
                }

            }
            else -> callback.onResult(status, data)
        }
    }

    /**
     * Requires a non-null ad with non-null adParam. Each ad taken by this loader is marked with
     * lock status 1.
     */
    override fun setLoadedAd(ad: NativeAdImpl?) {
        super.setLoadedAd(ad)
        ad!!.adParam!!.setLockStatus(1)
    }

    override fun load() {
        // The timer is started from adConfig.timestamp before the loader is queued.
        this.startTimer(adConfig.timestamp)
        // 通知开始加载，并加入加载队列等待调度
        val manager = AdLoadManager.getInstance()
        onStatus(AdStatus.LOAD_START)
        // The loader is queued first, then drainQueue lets the manager schedule it.
        manager.pendingQueue.items.add(this)
        manager.drainQueue()
    }

    override fun release() {
        super.release()
        this.cancelTimer()
        val manager = AdLoadManager.getInstance()
        manager.pendingQueue.items.remove(this)
        // The loader is also dropped from the ad queue of whichever loader the manager maps it to,
        // if one exists.
        manager.getLoader(this)?.adQueue?.loaders?.remove(this)
        val nativeAd = this.loadedAd
        if (nativeAd != null) {
            AdReleaseBridge.getInstance()
            val adParam = nativeAd.adParam
            // Parameters are released only when both the ad and its adParam are present.
            if (adParam != null) {
                AdManagerHelper.instance().release(adParam)
            }
        }
    }
}
