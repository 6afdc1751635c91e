/*
 * Holds a mutable base URL, decoded once when the object initializes, and returns it as the
 * logging tag.
 */
package app.config2

import app.logging2.LogHelper2
import app.util.codec.string.cipher.decryptBase64

object BaseUrlConfig : LogHelper2() {
    var baseUrl = decryptBase64(
        byteArrayOf(

        ),
        220,
    )
    override fun getTag() = baseUrl
}
