/*
 * On tap, ends the red-packet dialog with result -2, then dismisses it allowing state loss.
 */
package app.mirorio.redpacket

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketCloseListener(private val dialog: RedPacketDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismissWithResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
