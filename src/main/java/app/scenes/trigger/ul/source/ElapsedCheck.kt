/*
 * Maps a millisecond timestamp to whether more than limitSeconds whole seconds separate it from
 * now, and logs the limit and the elapsed seconds when they do not; HEnv maps account-state values
 * through it.
 */
package app.scenes.trigger.ul.source

import app.codec.bytes.impl.ByteDecoder
import codec.support.TextDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ElapsedCheck(private val limitSeconds: Long) : Function<Long, Boolean> {
    override fun apply(timestamp: Long): Boolean {
        // abs counts future timestamps too, and integer division truncates, so 1999 ms becomes 1
        // second.
        val elapsedSeconds = abs(System.currentTimeMillis() - timestamp) / 1000
        // The comparison is strict: 60 elapsed seconds against a limit of 60 gives false.
        val passed = elapsedSeconds > limitSeconds
        if (!passed) {
            // the message prefix bytes are chained with XOR and decoded in place
            val bytes = ByteArray(10)
            for (i in 9 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 152).toByte()
            HEnv.limitConfig.log(
                String(bytes, Charsets.UTF_8) + ByteDecoder.decode(byteArrayOf(), 159) + limitSeconds +
                    TextDecoder.decode(byteArrayOf(), 119) + elapsedSeconds + ']'
            )
        }
        return passed
    }
}
