package app.ad.loader3

import androidx.lifecycle.LifecycleOwner
import app.ui.banner.CardViewBinder as DefaultBannerCreator
import shared.text.StringDecoder
import androidx.fragment.app.FragmentManager
import android.view.ViewGroup
import ad.config.AdConfig
import ad.config.AdLoader as AdSlotLoader
import app.ui.banner.host.HostFactory
import app.ad.filter.model.AdRequest
import app.ui.banner.view.BannerCreator
import app.ads.AdManager
import app.android.Components
import app.file.Logger
import app.bootstrap.TabSinkHelper
import app.bootstrap.AccountState
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AdLoader {

    var lastAdId: Int = 0

    fun loadAdInto(
        adId: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        adViewCreator: BannerCreator,
        listener: (AdStatus) -> Unit
    ) {
        AdSlotLoader.instance.loadAdWithSize(adId,
            HostFactory.createHost(container), lifecycleOwner, adViewCreator
        ) {
            listener(it.status)
        }
    }

    /** The same, with the app's banner view maker. */
    fun loadAdInto(adId: String, container: ViewGroup, lifecycleOwner: LifecycleOwner, listener: (AdStatus) -> Unit) =
        loadAdInto(adId, container, lifecycleOwner, DefaultBannerCreator(), listener)

    /** The same as [loadAd], as the reward pages call it. */
    fun show(placementId: String, lifecycleOwner: FragmentManager, stateChanged: (AdStatus) -> Unit) =
        loadAd(placementId, lifecycleOwner, stateChanged)

    fun loadAd(
        placementId: String,
        lifecycleOwner: FragmentManager,
        stateChanged: (AdStatus) -> Unit
    ) {
        requestAd(placementId, object : EventReporter() {
            override fun onShow() {
                super.onShow()
                stateChanged(AdStatus.SHOW_SUCCESS)
            }

            override fun onHide() {
                super.onHide()
                stateChanged(AdStatus.LOAD_END)
            }

            override fun onClick() {
                super.onClick()
                stateChanged(AdStatus.CLICK)
            }

            override fun onClose() {
                super.onClose()
                stateChanged(AdStatus.CLOSE)
            }

            override fun onError(msg: String) {
                super.onError(msg)
                stateChanged(AdStatus.ERROR)
            }

            override fun onLoad() {
                super.onLoad()
                stateChanged(AdStatus.LOAD_SUCCESS)
            }

            override fun onReward() {
                super.onReward()
                stateChanged(AdStatus.REWARD)
            }

            override fun onStart() {
                super.onStart()
                stateChanged(AdStatus.NORMAL)
            }
        })
    }

    fun requestAd(placementId: String, callback: EventCallback) {
        if (AccountState.isDebugBuild()) {
            TabSinkHelper.log(StringDecoder.decode(ByteArray(0), 245))
        }
        val adSpace = AdConfig.instance.findAd(placementId)
        // the type is read but not used further
        adSpace?.type
        val activity = Components.baseAppComponent.context()
        AdManager.launchAdInternal(activity, placementId, true) {
            val logger = Logger.forTag(StringDecoder.decode(ByteArray(0), 87))
            logger.log("${StringDecoder.decode(ByteArray(0), 14)}$it]")
            lastAdId = it.value.flags
            val logger1 = Logger.forTag(StringDecoder.decode(ByteArray(0), 87))
            logger1.log("${StringDecoder.decode(ByteArray(0), 114)}$lastAdId]")
            when (it.status) {
                AdStatus.LOAD_SUCCESS -> callback.onLoad()
                AdStatus.SHOW_SUCCESS -> callback.onShow()
                AdStatus.NORMAL -> callback.onStart()
                AdStatus.CLICK -> callback.onClick()
                AdStatus.LOAD_END -> callback.onHide()
                AdStatus.REWARD -> callback.onReward()
                AdStatus.CLOSE -> callback.onClose()
                AdStatus.ERROR -> callback.onError(it.tag)
                else -> {}
            }
        }
    }
}
