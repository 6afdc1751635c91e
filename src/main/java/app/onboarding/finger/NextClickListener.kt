/*
 * Handles the next-button tap by broadcasting an event with the view model's params plus one
 * entry, then fires the fragment's done callback with true.
 */
package app.onboarding.finger

import android.view.View
import app.bootstrap.EventBroadcaster
import app.support.strings.codec.impl.EncodedStrings
import shared.text.StringDecoder

class NextClickListener constructor(
    val fragment: FingerTourFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // toMutableMap copies, so the added entry never changes the view model's own map.
        val params = fragment.viewModel.params
            .toMutableMap()
            .apply {
                put(
                    key = EncodedStrings.decode(byteArrayOf(), 119),
                    value = StringDecoder.decode(byteArrayOf(), 5),
                )
            }
        // The event name is stored XOR-chained and decoded in place.
        val bytes = ByteArray(17)
        var index = 16
        // Runs downward so each byte is combined with its neighbour's stored value, not one
        // already rewritten.
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 248).toByte()
        EventBroadcaster.dispatchToAll(
            name = String(bytes, Charsets.UTF_8),
            params = params,
        )
        fragment.onDoneCallback?.accept(fragment, true)
        fragment.onDoneCallback = null
    }
}
