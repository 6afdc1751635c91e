/*
 * Sets result -2 on a RewardAdDialog and dismisses it, so a close can be scheduled wherever a
 * Runnable is accepted.
 */
package app.reward.dialog

class DismissRunnable(private val dialog: RewardAdDialog) : Runnable {
    override fun run() {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
