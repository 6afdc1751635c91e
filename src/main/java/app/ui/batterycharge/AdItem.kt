/*
 * Reacts to a tap on an image view according to the presenter's unlocked state: when locked it
 * logs one message, shows progress on the view and disables it; when unlocked it logs another
 * message and confirms.
 */
package app.ui.batterycharge

import android.view.View
import android.widget.ImageView
import app.ui.main.home.pages.battery.charge.settings.SettingsPresenter
import app.lock.help.HelpTracker

class AdItem(
    val presenter: SettingsPresenter,
    val imageView: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!presenter.isUnlocked()) {
            val tracker = HelpTracker.getTracker()
            // Undo the chained XOR encoding of the message bytes
            val bs = ByteArray(1)
            // Runs from the last index down to 1, but on this one-byte array the range is empty,
            // so only the key XOR below sets the byte.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 138).toByte()
            tracker.log(String(bs, Charsets.UTF_8))
            presenter.showProgress(imageView, 2, 0)
            // A disabled view gets no further clicks, so repeat taps are blocked until something
            // enables it again.
            imageView.isEnabled = false
        } else {
            val tracker = HelpTracker.getTracker()
            // Undo the chained XOR encoding of the message bytes
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 144).toByte()
            tracker.log(String(bs, Charsets.UTF_8))
            presenter.confirm()
        }
    }
}
