/*
 * Binds the confirm text view on the settings screen. Its label comes from StringCodec. A tap logs
 * a message and confirms through the presenter, then opens an alert dialog whose positive button
 * goes to DialogDismissListener with the fragment and whose negative button goes to
 * NoOpDialogListener.
 */
package app.ui.batterycharge

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.main.home.pages.battery.charge.settings.SettingsPresenter
import app.lock.help.HelpTracker
import app.promo.banner.NoOpDialogClickListener as NoOpDialogListener
import app.util.codec.strings.StringCodec
import net.rmkandroidrza.dwuctsalgebra.R
import android.content.DialogInterface
import android.graphics.Color

class ConfirmDialogBinder(
    val fragment: BatteryChargeScreenFragment
) : SettingsPresenter.SettingsActionListener {

    override fun bind(view: View, presenter: SettingsPresenter) {
        val confirmButton = view.findViewById<View>(R.id.kgh)
        // The cast throws ClassCastException if the view under that id is not a TextView.
        val button = confirmButton as TextView

        button.text = StringCodec.decode(byteArrayOf(), 231)
        button.setOnClickListener {
            val tracker = HelpTracker.getTracker()
            // Undo the chained XOR encoding of the message bytes
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (200 xor bs[0].toInt()).toByte()
            tracker.log(String(bs, Charsets.UTF_8))

            // Confirm runs before the dialog is built, so it has already happened whichever dialog
            // button the user picks.
            presenter.confirm()

            // requireContext throws IllegalStateException if the fragment is detached when the tap
            // arrives.
            AlertDialog.Builder(fragment.requireContext(), com.qq.e.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(o0oo00o_2.ooOO00o0(byteArrayOf(), 92)).also { builder ->
                    builder.setMessage(o0oo00o_2.ooOO00o0(byteArrayOf(), 73))
                    builder.setPositiveButton(StringCodec.decode(byteArrayOf(), 169), DialogDismissListener(fragment))
                    builder.setNegativeButton(StringCodec.decode(byteArrayOf(), 159), NoOpDialogListener)

                    val dialog = builder.create()
                    // The dialog's buttons are only available once show has set them up, so the
                    // colour changes must come after this call.
                    dialog.show()

                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
        }
    }
}
