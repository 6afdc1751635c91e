/*
 * A Runnable that copies the dialog's current rewardAmount into its gold view.
 */
package app.reward.dialog

import app.databinding.RewardAdDialogBinding

class GoldUpdateTask(private val host: RewardAdDialog) : Runnable {
    override fun run() {
        val adDialog = this.host
        // rewardAmount is read when run executes, not when the task is created, so a posted task
        // shows the latest value.
        val newAmount = adDialog.rewardAmount
        (adDialog.getBinding() as RewardAdDialogBinding).goldView.setGoldNum(newAmount)
    }
}
