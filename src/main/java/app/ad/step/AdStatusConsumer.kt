/*
 * Reacts to ad status updates by enum position. Statuses at ordinals 3 and 4 each broadcast an
 * event string built by decodeChained. Ordinals 6 and 7 resume the waiting coroutine with true.
 * Every other status, and null, does nothing.
 */
package app.ad.step

import app.bootstrap.EventBroadcaster
import app.catalog.model.AdStatusListener
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

internal class AdStatusConsumer internal constructor(val continuation: Continuation<Any?>) :
    AdStatusListener {

    override fun accept(adStatus: AdStatus?) {
        if (adStatus != null) {
            when (adStatus.ordinal) {
                3 -> {
                    EventBroadcaster.sendEvent(decodeChained(byteArrayOf(), 15, 174))
                }
                4 -> {
                    EventBroadcaster.sendEvent(decodeChained(byteArrayOf(), 16, 73))
                }
                6, 7 -> {
                    continuation.resumeWith(Result.success(true))
                }
                else -> {}
            }
        }
    }

    /**
     * Walking back from [lastIndex], XORs every byte with the byte before it,
     * then XORs the first byte with [seed].
     */
    private fun decodeChained(bytes: ByteArray, lastIndex: Int, seed: Int): String {
        var i = lastIndex
        // Walks from the end down to index 1, so each byte is XORed with its predecessor before
        // that predecessor changes. For example, {5, 6, 3} with lastIndex 2 and seed 1 becomes {4,
        // 3, 5}.
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (bytes[0].toInt() xor seed).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
