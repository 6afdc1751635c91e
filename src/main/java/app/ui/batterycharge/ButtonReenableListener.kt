/*
 * Logs a message when a popup closes and enables the given image view 200 ms later, which can
 * restore a view disabled elsewhere, such as in AdItem's locked branch.
 */
package app.ui.batterycharge

import android.widget.ImageView
import android.widget.PopupWindow
import app.lock.help.HelpTracker

class ButtonReenableListener(
    val button: ImageView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val tracker = HelpTracker.getTracker()
        // Undo the chained XOR encoding of the message bytes
        val bs = ByteArray(1)
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (92 xor bs[0].toInt()).toByte()
        tracker.log(String(bs, Charsets.UTF_8))
        // The enable runs later from the view's message queue, not inside the dismiss callback
        // itself.
        button.postDelayed(
            {
                button.isEnabled = true
            },
            200
        )
    }
}
