/*
 * Handles a submit tap on the withdraw dialog: it sends an event, then closes the dialog with a
 * plain dismiss that sets no result.
 */
package app.mirorio.redpacket

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.View
import app.bootstrap.EventBroadcaster
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import app.common.ui.core.databinding.WithdrawCashBinding

class WithdrawSubmitListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val label = o0oo00o_2.ooOO00o0(byteArrayOf(), 144)
        // the result of this comparison is not used
        label == (dialog.binding as WithdrawCashBinding).btnWithdraw.text
        // The event is sent whatever the button text is, and always before the dismiss.
        EventBroadcaster.instance.sendEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 98))
        dialog.dismiss()
    }
}
