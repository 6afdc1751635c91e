/*
 * Handles a tap on the money-task dialog: it sends an event, then asks AdLoader to load an ad on
 * the dialog's child fragment manager and reacts to each AdStatus it reports. A preloaded ad sends
 * a second event and hands SourceClickHandler to AppStatus.loadSource. A played ad closes the
 * dialog with result -2. A failed show leaves the dialog open and shows a toast at its anchor
 * view.
 */
package app.mirorio.redpacket

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.View
import app.bootstrap.EventBroadcaster
import app.ad.loader3.AdLoader
import app.animation.fly.AppStatus
import app.animation.fly.ToastHelper
import app.util.text.codec.decoder.decryptBase64
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import app.common.core.ui.databinding.MoneyTaskBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import net.example.algebra.R

class MoneyTaskClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        EventBroadcaster.instance.sendEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 12))
        AdLoader.loadAd(
            decryptBase64(byteArrayOf(), 46),
            dialog.childFragmentManager
        ) {
            // Any other status is ignored, so the dialog stays as it is.
            when (it) {
                AdStatus.PRELOADED -> {
                    EventBroadcaster.instance.sendEvent(o0oo00o_2.ooOO00o0(byteArrayOf(), 42))
                    AppStatus.loadSource(SourceClickHandler)
                }

                AdStatus.PLAYED -> {
                    dialog.dismissWithResult(-2)
                    dialog.dismissAllowingStateLoss()
                }

                AdStatus.SHOW_FAILED -> {
                    ToastHelper.showToast(
                        dialog.getString(R.string.wb4),
                        (dialog.binding as MoneyTaskBinding).toastAnchor
                    )
                }

                else -> {}
            }
        }
    }
}
