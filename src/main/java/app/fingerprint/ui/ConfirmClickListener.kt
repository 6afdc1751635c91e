/*
 * Handles a tap on the confirm button by copying the view model's params and adding one decoded
 * entry. It broadcasts them to all receivers under a name rebuilt from a byte array, then reports
 * true to the fragment's callback once and clears it.
 */
package app.fingerprint.ui

import android.view.View
import app.bootstrap.EventBroadcaster
import app.security.strings.codec.text.TextDecoder

class ConfirmClickListener(
    val fragment: FingerprintFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val params = fragment.viewModel.params.toMutableMap().apply {
            put(TextDecoder.decode(byteArrayOf(), 83), TextDecoder.decode(byteArrayOf(), 147))
        }
        // 按位异或链还原字节
        val bs = ByteArray(17)
        // Going from the top index down means each byte is XORed with a neighbour that has not
        // been changed yet in this pass.
        for (i in 16 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 248).toByte()
        EventBroadcaster.dispatchToAll(String(bs, Charsets.UTF_8), params)
        // 1. 尝试调用回调并执行通知决策
        fragment.dialogCallback?.accept(fragment, true)

        // 2. 清空回调
        fragment.dialogCallback = null
    }
}
