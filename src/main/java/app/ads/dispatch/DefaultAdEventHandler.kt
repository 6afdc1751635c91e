/*
 * Reacts to UI component lifecycle callbacks by broadcasting events through EventBroadcaster and
 * by asking ImageObserver to show an ad. Create, destroy, resume, pause and hide do nothing.
 * Visibility changes and detach send a keyed map to every receiver through dispatchToAll, while
 * load and show each send one decoded string through dispatch.
 */
package app.ads.dispatch

import android.content.Context
import app.ad.filter.model.AdRequest
import app.ui.components.ComponentListener
import app.ui.components.SessionInfo
import app.welteren.startup.Activatable
import app.bootstrap.EventBroadcaster
import app.util.codec.string.cipher.decryptBase64
import codec.strings.StringDecoder

class DefaultAdEventHandler : ComponentListener {
    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * The visible flag travels as one of two decoded string values rather than as a boolean, so
     * receivers must compare strings.
     */
    override fun setVisible(visible: Boolean) {
        EventBroadcaster.dispatchToAll(
            decryptBase64(byteArrayOf(), 166), mapOf(
                decryptBase64(byteArrayOf(), 193) to if (visible) decryptBase64(byteArrayOf(), 228) else decryptBase64(byteArrayOf(), 146)
            )
        )
    }

    override fun onAttach(context: Context, info: SessionInfo) {
        ImageObserver.showAd(context)
    }

    override fun onDetach(context: Context, info: SessionInfo) {
        // Type 1 chooses between two labels by whether tags has at least three entries, and a null
        // tags list counts as empty. For example, type 1 with two tags takes the second label, and
        // any other type takes the fallback.
        val adType = when(info.type) {
            1 -> if((info.tags ?: emptyList()).size >= 3) decryptBase64(byteArrayOf(), 26) else StringDecoder.decode(byteArrayOf(), 243)
            else -> decryptBase64(byteArrayOf(), 33)
        }
        // label goes through string interpolation, so a null label is sent as the text "null". A
        // null pair or a null first element falls back to a decoded default.
        EventBroadcaster.dispatchToAll(
            decryptBase64(byteArrayOf(), 182), mapOf(
                decryptBase64(byteArrayOf(), 252) to "${info.label}",
                decryptBase64(byteArrayOf(), 20) to adType,
                StringDecoder.decode(byteArrayOf(), 232) to (info.pair?.first ?: decryptBase64(byteArrayOf(), 227)),
                StringDecoder.decode(byteArrayOf(), 158) to info.tag,
                decryptBase64(byteArrayOf(), 5) to decryptBase64(byteArrayOf(), 168))
        )
    }

    override fun onLoad(context: Context, request: AdRequest) {
        // Undo the chained XOR encoding in place
        val bytes = ByteArray(1)
        // With the one-byte array this range (0 downTo 1) is empty, so only the first-byte step
        // below runs.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (65 xor bytes[0].toInt()).toByte()
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8))
        // isActive is cleared after the dispatch and only for contexts that implement Activatable;
        // other contexts are left untouched.
        if(context is Activatable) {
            context.isActive = false
        }
    }

    override fun onShow(context: Context, request: AdRequest) {
        // Undo the chained XOR encoding in place
        val bytes = ByteArray(19)
        // Walking downward keeps bytes[i - 1] still encoded when bytes[i] is unchained; an upward
        // walk would XOR against bytes that were already decoded.
        for (i in 18 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 88).toByte()
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8))
    }

    override fun onHide(context: Context, request: AdRequest) {
    }
}
