/*
 * Five ending statuses resume the waiting step with true; any other status, such as SHOW_SUCCESS,
 * leaves it waiting.
 */
package app.scenes.core.impl.ui.popup.page

import app.catalog.model.Action
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The first ad's end (closed, failed or not there): the popup goes on with its next step. */
class FirstAdStatusCallback(
    private val host: PopupActionHandler,
    private val continuation: Continuation<Boolean>
) : Action<AdStatus> {
    private var done = false

    override fun accept(t: AdStatus) {
        // Resuming a continuation twice throws, so only the first ending status gets through and
        // later statuses are dropped.
        if (done) return
        when (t) {
            AdStatus.CLOSE, AdStatus.ERROR, AdStatus.SHOW_FAILED, AdStatus.AD_LOAD_FAIL, AdStatus.AD_SHOW_FAIL -> {
                done = true
                continuation.resume(true)
            }
            else -> {}
        }
    }
}
