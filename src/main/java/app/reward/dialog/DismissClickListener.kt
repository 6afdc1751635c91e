/*
 * A click handler that sets result -2 on a GoldRewardDialog and dismisses it, using the same value
 * as CancelClickListener and DismissRunnable.
 */
package app.reward.dialog

import android.view.View

class DismissClickListener(private val dialog: GoldRewardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResult(-2) // 关闭弹窗
        dialog.dismissAllowingStateLoss()
    }
}
