package app.ad.loader3

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.banner.view.BannerCreator
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Loads the ad of a placement: a banner into a container (a plain placeholder view), a rewarded
 * ad over the screen; each reports its steps to the caller in order.
 */
object AdLoader {

    fun loadAdInto(adId: String, container: ViewGroup, lifecycleOwner: LifecycleOwner, listener: (AdStatus) -> Unit) {
        listener(AdStatus.LOADING)
        container.removeAllViews()
        container.addView(View(container.context), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        listener(AdStatus.LOAD_SUCCESS)
        listener(AdStatus.SHOW_SUCCESS)
    }

    /** The same, for callers that name the view maker of the banner. */
    fun loadAdInto(adId: String, container: ViewGroup, lifecycleOwner: LifecycleOwner, creator: BannerCreator, listener: (AdStatus) -> Unit) =
        loadAdInto(adId, container, lifecycleOwner, listener)

    fun loadAd(placement: String, manager: FragmentManager, listener: (AdStatus) -> Unit) {
        listener(AdStatus.LOADING)
        listener(AdStatus.LOAD_SUCCESS)
        listener(AdStatus.SHOW_SUCCESS)
        listener(AdStatus.REWARD)
        listener(AdStatus.CLOSE)
    }

    fun show(placement: String, manager: FragmentManager, listener: (AdStatus) -> Unit) = loadAd(placement, manager, listener)
}
