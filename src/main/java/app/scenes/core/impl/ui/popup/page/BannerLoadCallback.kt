/*
 * Every load result, success or failure, replaces the earlier one in the view model's
 * bannerResult.
 */
package app.scenes.core.impl.ui.popup.page

import ad.delay.PopupScenesViewModel
import app.ads.sdk.result.LoadResult
import app.catalog.model.Action

/** The banner's load result, kept by the popup's view model. */
class BannerLoadCallback(private val viewModel: PopupScenesViewModel) : Action<LoadResult<Boolean>> {
    override fun accept(t: LoadResult<Boolean>) {
        viewModel.bannerResult.value = t
    }
}
