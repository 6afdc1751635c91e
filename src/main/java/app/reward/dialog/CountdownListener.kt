/*
 * A per-tick countdown callback for a RewardAdDialog that shows the remaining count. On the last
 * tick it enables the countdown text, clears it and makes the close view visible.
 */
package app.reward.dialog

import android.view.View
import app.databinding.RewardAdDialogBinding

class CountdownListener(
    private val holder: RewardAdDialog,
    private val total: Long
) : Function1<Long, Unit> {
    /**
     * Shows total - tick - 1. With total 5, tick 0 shows 4 and tick 4 shows 0, which is also the
     * tick that triggers the block below.
     */
    override fun invoke(tick: Long) {
        (holder.getBinding() as RewardAdDialogBinding).countdownText.text = (total - tick - 1).toString()
        if (tick == total - 1) {
            (holder.getBinding() as RewardAdDialogBinding).countdownText.isEnabled = true
            (holder.getBinding() as RewardAdDialogBinding).countdownText.text = ""
            (holder.getBinding() as RewardAdDialogBinding).closeView.visibility = View.VISIBLE
        }
    }
}
