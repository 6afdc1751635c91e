/*
 * Handles clicks on an image toggle, choosing an action from presenter.isToggled at the moment of
 * the click. When it is off, it logs one event, asks the presenter to animate the toggle and
 * disables the view. When it is on, it logs a different event and calls presenter.commit().
 */
package app.promo.banner

import android.view.View
import android.widget.ImageView
import app.file.Logger
import app.ui.main.home.pages.battery.charge.settings.SettingsPresenter
import app.util.codec.decryptBase64
import support.text.StringDecoder

internal class ToggleClickListener(
    private val presenter: SettingsPresenter,
    private val toggleView: ImageView
) : View.OnClickListener {

    override fun onClick(v: View) {
        // isToggled is read fresh on every click, so the branch follows whatever state the
        // presenter holds at that moment.
        if (!presenter.isToggled) {
            val event = decryptBase64(byteArrayOf(), 163)
            // Inline-encoded string: each byte is XOR-chained with the one before it.
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 192).toByte()
            Logger.log(event, String(bytes, Charsets.UTF_8))
            presenter.animateToggle(toggleView, 2, 0)
            // Disabling the view blocks further clicks until something re-enables it, such as
            // DismissReenableListener.
            toggleView.isEnabled = false
        } else {
            val event = StringDecoder.decode(byteArrayOf(), 71)
            // Inline-encoded string: each byte is XOR-chained with the one before it.
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 131).toByte()
            Logger.log(event, String(bytes, Charsets.UTF_8))
            // In this branch the toggle view is neither animated nor disabled.
            presenter.commit()
        }
    }
}
