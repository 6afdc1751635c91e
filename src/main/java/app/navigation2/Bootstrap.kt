/*
 * Companion initialization runs one decode call, then sets started through begin(), which runs
 * another decode call and always returns true.
 */
package app.navigation2

import app.util.codec.decryptBase64
import common.text.StringDecoder

interface Bootstrap {
    companion object {
        init {
            decryptBase64(byteArrayOf(), 234)
        }

        @JvmField
        val started: Boolean = begin()

        @JvmStatic
        fun begin(): Boolean {
            StringDecoder.decode(byteArrayOf(), 18)
            return true
        }
    }
}
