/*
 * Wires a click handler onto a view in the settings layout that presenter-driven code hands over
 * through bindView. Each click logs an event, calls presenter.commit(), and then builds and shows
 * a confirmation alert dialog tied to the fragment. The commit happens before the dialog appears,
 * so the dialog's buttons do not decide whether it runs. The positive button hands off to
 * DismissClickListener with the same fragment, and the negative button does nothing.
 */
package app.promo.banner

import android.view.View
import app.file.Logger
import app.ui.main.home.pages.battery.charge.settings.SettingsPresenter
import app.util.codec.decryptBase64
import com.qq.e.R
import androidx.appcompat.app.AlertDialog
import support.text.StringDecoder

internal class DialogClickBinder(private val fragment: PromoFragment) :
    SettingsPresenter.SettingsActionListener {

    override fun bindView(rootView: View, presenter: SettingsPresenter) {
        // If this id is not in rootView, findViewById returns null and setOnClickListener throws a
        // NullPointerException while the view is being bound.
        rootView.findViewById<View>(net.rmkandroidrza.dwuctsalgebra.R.id.wcj).setOnClickListener {
            val event = decryptBase64(byteArrayOf(), 68)
            // Inline-encoded string: each byte is XOR-chained with the one before it.
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 191).toByte()
            Logger.log(event, String(bytes, Charsets.UTF_8))
            // This runs on every click, before and independent of the user's choice in the dialog
            // below.
            presenter.commit()

            // requireContext() throws IllegalStateException if the fragment is detached when the
            // click arrives.
            val dialogContext = fragment.requireContext()
            val dialog = AlertDialog.Builder(
                dialogContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert
            )
                .setTitle(decryptBase64(byteArrayOf(), 72))
                .setMessage(decryptBase64(byteArrayOf(), 232))
                .setPositiveButton(
                    StringDecoder.decode(byteArrayOf(), 218),
                    DismissClickListener(fragment)
                )
                .setNegativeButton(
                    StringDecoder.decode(byteArrayOf(), 236),
                    NoOpDialogClickListener
                )
                .create()
            // The dialog is created fresh on each click, so repeated clicks can stack several
            // dialogs.
            dialog.show()
        }
    }
}
