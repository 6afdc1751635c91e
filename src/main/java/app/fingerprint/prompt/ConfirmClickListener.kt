/*
 * Handles a tap on the confirm button. It reports acceptance to the fragment's callback, marks the
 * current scene as shown, and then broadcasts an event carrying a copy of the view model's
 * parameters plus one added entry.
 */
package app.fingerprint.prompt

import app.strings.StringDecoder
import app.strings.StringCipher
import app.bootstrap.EventBroadcaster

import android.view.View

/**
 * 确认按钮点击事件
 */
class ConfirmClickListener(val fragment: FingerprintFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val callback = fragment.callback
        callback?.accept(fragment, true, 1)
        // Clearing the callback right after the call means a second tap finds it null and skips
        // the accept call.
        fragment.callback = null

        fragment.viewModel.scenes.markShown()

        // toMutableMap returns a new map, so the added entry goes into the event only and the view
        // model's params stay as they were.
        val params = fragment.viewModel.params.toMutableMap()
        params.put(
            StringDecoder.decode(byteArrayOf(), 137),
            StringCipher.decrypt(byteArrayOf(), 128)
        )

        //事件名以逐字节异或编码，运行时还原
        val nameBytes = ByteArray(17)
        var index = 16
        // The loop walks from the highest index down, so each byte is XORed with its neighbour's
        // still-unchanged value before that neighbour is rewritten.
        while (index >= 1) {
            nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[index - 1].toInt()).toByte()
            index--
        }
        nameBytes[0] = (248.toByte().toInt() xor nameBytes[0].toInt()).toByte()

        EventBroadcaster.dispatchToAll(
            String(nameBytes, Charsets.UTF_8),
            params
        )
    }
}
