/*
 * Handles ad status changes for a GoldRewardDialog: status ordinal 3 records a back click and
 * broadcasts an event, ordinal 4 broadcasts a different event, and every other status is ignored.
 */
package app.reward.dialog

import app.bootstrap.EventBroadcaster
import app.ui.shared.ClickTracker
import app.util.codec.decryptBase64
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val owner: GoldRewardDialog) : Function1<AdStatus, Unit> {
    override fun invoke(status: AdStatus) {
        // Matching is on the ordinal, so reordering AdStatus constants changes which statuses
        // reach these branches.
        when (status.ordinal) {
            3 -> {
                ClickTracker.trackBack()
                EventBroadcaster.instance.sendEvent(decryptBase64(byteArrayOf(), 183))
            }
            4 -> {
                EventBroadcaster.instance.sendEvent(decryptBase64(byteArrayOf(), 37))
            }
            else -> {}
        }
    }
}
