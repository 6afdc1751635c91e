/*
 * Of all the statuses, only CLOSE acts, and only while the activity is not finishing: it clears
 * bannerResult.
 */
package app.scenes.core.impl.ui.popup.page

import ad.delay.PopupScenesViewModel
import androidx.fragment.app.FragmentActivity
import app.catalog.model.Action
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The banner's show states; a closed banner leaves the popup without one. */
class BannerShowCallback(
    private val viewModel: PopupScenesViewModel,
    private val activity: FragmentActivity
) : Action<AdStatus> {
    override fun accept(t: AdStatus) {
        // A CLOSE that arrives while the activity finishes changes nothing, so the last result
        // stays.
        if (t == AdStatus.CLOSE && !activity.isFinishing) {
            viewModel.bannerResult.value = null
        }
    }
}
