/*
 * Counts down on each tick. With total 5, tick 0 shows "4", and at tick 4 the "0" is replaced by
 * empty, enabled text and the close view appears.
 */
package app.reward.dialog

import android.view.View

class CountdownObserver(
    private val holder: RewardGoldFragment,
    private val total: Long
) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        holder.binding.countdownText.text = (total - tick - 1).toString()
        if (tick == total - 1) {
            holder.binding.countdownText.isEnabled = true
            holder.binding.countdownText.text = ""
            holder.binding.closeView.visibility = View.VISIBLE
        }
    }
}
