/*
 * Observes a given LiveData with a RedPacketAmountObserver bound to the dialog's view lifecycle,
 * so observation stops once that view is destroyed.
 */
package app.mirorio.redpacket

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketObserver(val dialog: RedPacketDialog) : (MutableLiveData<*>) -> Unit {

    override fun invoke(liveData: MutableLiveData<*>) {
        liveData.observe(
            dialog.viewLifecycleOwner,
            RedPacketAmountObserver(this)
        )
    }
}
