/*
 * Follows the same callback pattern as DefaultAdEventHandler but with its own keys and values,
 * leaves setVisible empty, and does not touch Activatable on load. Attach shows an ad through
 * ImageObserver, detach broadcasts a keyed map describing the session to all receivers, and load
 * and show each dispatch one decoded string.
 */
package app.ads.dispatch

import android.content.Context
import app.ad.filter.model.AdRequest
import app.ui.components.ComponentListener
import app.ui.components.SessionInfo
import app.bootstrap.EventBroadcaster
import app.util.codec.string.cipher.decryptBase64
import codec.strings.StringDecoder

class FallbackAdEventHandler : ComponentListener {
    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun setVisible(visible: Boolean) {
    }

    override fun onAttach(context: Context, info: SessionInfo) {
        ImageObserver.showAd(context)
    }

    override fun onDetach(context: Context, info: SessionInfo) {
        val adType = when(info.type) {
            // With type 1, a tags list of three or more selects the first label, and fewer or null
            // selects the second. Every other type uses the StringDecoder value.
            1 -> if((info.tags ?: emptyList()).size >= 3) decryptBase64(byteArrayOf(), 25) else decryptBase64(byteArrayOf(), 246)
            else -> StringDecoder.decode(byteArrayOf(), 187)
        }
        // Because label is interpolated, a null label is sent as "null"; a missing pair or a null
        // first element is replaced by a decoded default.
        EventBroadcaster.dispatchToAll(
            decryptBase64(byteArrayOf(), 11), mapOf(
                decryptBase64(byteArrayOf(), 125) to "${info.label}",
                StringDecoder.decode(byteArrayOf(), 60) to adType,
                StringDecoder.decode(byteArrayOf(), 157) to (info.pair?.first ?: decryptBase64(byteArrayOf(), 101)),
                decryptBase64(byteArrayOf(), 117) to info.tag,
                decryptBase64(byteArrayOf(), 250) to StringDecoder.decode(byteArrayOf(), 101))
        )
    }

    override fun onLoad(context: Context, request: AdRequest) {
        // Undo the chained XOR encoding in place
        val bytes = byteArrayOf()
        // The index runs from the end downward so that each byte is XORed with its predecessor
        // while that predecessor is still in encoded form.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is XORed with a constant instead of a
        // neighbour.
        bytes[0] = (50 xor bytes[0].toInt()).toByte()
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8))
    }

    override fun onShow(context: Context, request: AdRequest) {
        // Undo the chained XOR encoding in place
        val bytes = byteArrayOf()
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 10).toByte()
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8))
    }

    override fun onHide(context: Context, request: AdRequest) {
    }
}
