/*
 * Reports a successful show of the second ad by name, then forwards every status unchanged to the
 * wrapped step callback. That callback therefore still sees SHOW_SUCCESS as well.
 */
package app.scenes.core.impl.ui.popup.page

import ad.delay.PopupScenesViewModel
import app.catalog.model.Action
import app.scenes.core.event.EventReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The second ad's show states: reported, and handed to the step's status callback. */
class SecondAdShowCallback(
    private val viewModel: PopupScenesViewModel,
    private val adName: String,
    private val statusCallback: Action<AdStatus>
) : Action<AdStatus> {
    override fun accept(t: AdStatus) {
        if (t == AdStatus.SHOW_SUCCESS) {
            // The flag is cleared only on SHOW_SUCCESS; every other status leaves it as it was.
            viewModel.pendingShow.set(false)
            EventReporter.report(viewModel.args.eventName, mapOf(viewModel.eventKey() to adName))
        }
        statusCallback.accept(t)
    }
}
