/*
 * On a click, sets result -1 on the gold dialog and dismisses it, even after its state is saved.
 */
package app.reward.dialog

import android.view.View

class ConfirmDismissClickListener(private val dialog: GoldRewardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-1) // 确认
        dialog.dismissAllowingStateLoss()
    }
}
