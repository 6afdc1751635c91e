/*
 * Closes the money-task dialog on tap, sending an event first so it goes out before dismiss runs.
 */
package app.mirorio.redpacket

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.View
import app.bootstrap.EventBroadcaster
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

class MoneyTaskCloseListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        EventBroadcaster.instance.sendEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 99))
        dialog.dismiss()
    }
}
