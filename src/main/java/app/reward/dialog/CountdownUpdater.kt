/*
 * Turns each tick into the gold-reward dialog's countdown text. On the last tick it enables the
 * view, clears the text and sets the finished background.
 */
package app.reward.dialog

import app.R
import app.reward.databinding.DialogGoldRewardBinding

class CountdownUpdater(
    private val dialog: GoldRewardDialog,
    private val totalCount: Long
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        // Countdown logic
        (dialog.binding as DialogGoldRewardBinding).countdownText.text = (totalCount - tick - 1).toString()
        if (tick == totalCount - 1) {
            (dialog.binding as DialogGoldRewardBinding).countdownText.isEnabled = true
            (dialog.binding as DialogGoldRewardBinding).countdownText.text = ""
            (dialog.binding as DialogGoldRewardBinding).countdownText.setBackgroundResource(R.drawable.bg_countdown_finished)
        }
    }
}
