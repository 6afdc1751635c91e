/*
 * Reacts to a popup closing by logging an event and then re-enabling an image toggle, undoing a
 * disabled state such as the one ToggleClickListener sets.
 */
package app.promo.banner

import android.widget.ImageView
import android.widget.PopupWindow
import app.file.Logger
import support.text.StringDecoder

internal class DismissReenableListener(private val toggleView: ImageView) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val event = StringDecoder.decode(byteArrayOf(), 44)
        // Inline-encoded string: each byte is XOR-chained with the one before it.
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 28).toByte()
        Logger.log(event, String(bytes, Charsets.UTF_8))
        // Posting with a 200 ms delay runs the re-enable after onDismiss returns rather than
        // synchronously, so the toggle stays disabled briefly after the popup closes.
        toggleView.postDelayed({ toggleView.isEnabled = true }, 200L)
    }
}
