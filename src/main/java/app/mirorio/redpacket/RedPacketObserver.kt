package app.mirorio.redpacket

import androidx.lifecycle.MutableLiveData as oOo000Oo
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketObserver(val dialog: RedPacketDialog) : (oOo000Oo<*>) -> Unit {

    override fun invoke(liveData: oOo000Oo<*>) {
        liveData.observe(
            dialog.viewLifecycleOwner,
            RedPacketAmountObserver(this)
        )
    }
}
