/*
 * Handles a cancel tap on the withdraw dialog: it sends one event, then does a plain dismiss. v
 * may be null because it is never read.
 */
package app.mirorio.redpacket

import android.view.View
import app.bootstrap.EventBroadcaster
import app.util.text.codec.decoder.decryptBase64
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

class WithdrawCancelListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventBroadcaster.instance.sendEvent(decryptBase64(byteArrayOf(), 249))
        dialog.dismiss()
    }
}
