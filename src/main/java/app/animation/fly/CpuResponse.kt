/*
 * Calls TextDecoder.decode once, when the object is first accessed, and discards the result.
 */
package app.animation.fly

import app.crypto.text.TextDecoder

object CpuResponse {
    init {
        TextDecoder.decode(byteArrayOf(), 62)
    }
}
