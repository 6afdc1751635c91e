/*
 * On a click, sets result -1 on the reward dialog and dismisses it, even after its state is saved.
 */
package app.reward.dialog

import android.view.View

class ConfirmClickListener(private val dialog: RewardGoldFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-1) // 确认领取
        dialog.dismissAllowingStateLoss()
    }
}
