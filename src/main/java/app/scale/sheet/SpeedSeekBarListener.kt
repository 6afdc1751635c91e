/*
 * Keeps the slow, normal and fast layouts in step with SpeedFragment's seek bar and applies each
 * level it reports. Only progress changes are handled.
 */
package app.scale.sheet

import android.widget.SeekBar
import app.bootstrap.EventBroadcaster
import app.util.codec.text.crypt.decryptBase64

class SpeedSeekBarListener (val owner: SpeedFragment): SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Clears all three selections first, so at most one layout is highlighted. A progress outside
     * 0..2 leaves none selected but is still passed to applySpeed. Events go out only for user
     * drags, not for the fragment's initial setting.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        owner.binding.slowLayout.isSelected = false
        owner.binding.normalLayout.isSelected = false
        owner.binding.fastLayout.isSelected = false
        if (progress == 0) {
            owner.binding.slowLayout.isSelected = true
            if (fromUser) EventBroadcaster.sendEvent(decryptBase64(byteArrayOf(), 30))
        } else if (progress == 1) {
            owner.binding.normalLayout.isSelected = true
            if (fromUser) EventBroadcaster.sendEvent(decryptBase64(byteArrayOf(), 165))
        } else if (progress == 2) {
            owner.binding.fastLayout.isSelected = true
            if (fromUser) EventBroadcaster.sendEvent(decryptBase64(byteArrayOf(), 173))
        }
        SpeedFragment.applySpeed(owner, progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
