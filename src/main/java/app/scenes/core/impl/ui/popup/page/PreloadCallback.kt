/*
 * Stores the result, then emits its code, the ad name and its success on adLoaded.
 */
package app.scenes.core.impl.ui.popup.page

import ad.delay.PopupScenesViewModel
import app.ads.sdk.result.LoadResult
import app.catalog.model.Action
import app.catalog.model.CodedValue

/** The first ad's preload result: kept, and told to whoever waits for the ad load to end. */
class PreloadCallback(
    private val viewModel: PopupScenesViewModel,
    private val adName: String
) : Action<LoadResult<Boolean>> {
    override fun accept(t: LoadResult<Boolean>) {
        viewModel.preloadResult.value = t
        // Emitted after preloadResult is set, so a listener woken here already finds the result
        // stored.
        viewModel.adLoaded.onNext(CodedValue(t.code, adName, t.isSuccess))
    }
}
