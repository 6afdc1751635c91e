/*
 * Wraps the ad SDK's manager in one app-wide helper: loading a position, checking readiness,
 * fetching the ready parameters, forwarding an ad's show events and releasing it. Every call goes
 * through the manager getter, which initializes the SDK with the app context when it has none yet.
 * Load and show events reach the app's own listener interfaces rather than the SDK's.
 */
package ad.listener

import app.cache.file.AppContext
import com.vimedia.ad.common.ADError as AdFailure
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

/**
 * 广告 SDK 的封装: 加载、就绪检查、就绪参数、释放, 以及展示事件的转发
 */
class AdManagerHelper private constructor() {

    /** 展示阶段的回调 */
    interface AdListener {
        fun onShow(param: ADParam?)
        fun onClick(param: ADParam?)
        fun onReward(param: ADParam?)
        fun onClose(param: ADParam?)
        fun onShowFailed(param: ADParam?, fail: AdFailure?)
        fun onError()
    }

    /** 加载阶段的回调 */
    interface Listener {
        fun onAdLoaded(ad: ADParam?)
        fun onLoadFailed()
        fun onAdError(ad: ADParam?, failure: AdFailure?)
    }

    /** id -> 原生数据 */
    val nativeDataMap: MutableMap<Int, NativeData?> = HashMap()

    /**
     * Fetched on every use; init runs only while the SDK manager has no context, so no caller
     * needs to initialize it first.
     */
    private val manager: ADManager
        get() = ADManager.getInstance().also {
            if (it.context == null) it.init(AppContext.context)
        }

    fun loadAd(positionName: String, listener: Listener) {
        manager.loadAD(positionName, object : ADManager.LoadListener {
            override fun onLoaded(adParam: ADParam) {
                listener.onAdLoaded(adParam)
            }

            // A failure reports the error first, then the plain failure, in that order.
            override fun onLoadFailed(adParam: ADParam, error: AdFailure) {
                listener.onAdError(adParam, error)
                listener.onLoadFailed()
            }
        })
    }

    fun isADReady(positionName: String): Boolean = manager.isADReady(positionName)

    fun getReadyParam(positionName: String): ADParam? = manager.getReadyParam(positionName)

    /** 把展示事件交给 [listener] */
    fun bind(param: ADParam, listener: AdListener) {
        // Replaces the parameter's listener; the show, click, close and reward events reach the
        // given listener.
        param.setListener(object : ADParam.Listener {
            override fun onShow(param: ADParam) = listener.onShow(param)
            override fun onClick(param: ADParam) = listener.onClick(param)
            override fun onClose(param: ADParam) = listener.onClose(param)
            override fun onReward(param: ADParam) = listener.onReward(param)
        })
    }

    /**
     * Drops the cached native data under the ad's id before the SDK releases the ad.
     */
    fun release(param: ADParam) {
        nativeDataMap.remove(param.id)
        manager.releaseAD(param)
    }

    companion object {
        /**
         * lazy builds the single helper on first use, synchronized by default; both getters below
         * return that same object.
         */
        private val helper by lazy { AdManagerHelper() }

        @JvmStatic
        fun getInstance(): AdManagerHelper = helper

        @JvmStatic
        fun instance(): AdManagerHelper = helper
    }
}
