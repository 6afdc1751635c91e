package app.reward.dialog

class GoldUpdateTask(private val host: RewardAdDialog) : Runnable {
    override fun run() {
        val adDialog = this.host
        val newAmount = adDialog.rewardAmount
        adDialog.observer.goldView.setGoldNum(newAmount)
    }
}
