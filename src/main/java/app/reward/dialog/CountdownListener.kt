package app.reward.dialog

import android.view.View

class CountdownListener(
    private val holder: RewardAdDialog,
    private val total: Long
) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        holder.observer.countdownText.text = (total - tick - 1).toString()
        if (tick == total - 1) {
            holder.observer.countdownText.isEnabled = true
            holder.observer.countdownText.text = ""
            holder.observer.actionView.visibility = View.VISIBLE
        }
    }
}
