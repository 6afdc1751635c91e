/*
 * Decodes one string once, on first access, and discards the result.
 */
package app.ui.bootstrap

import app.util.codec.decryptBase64

object Bootstrap {
    init {
        decryptBase64(ByteArray(0), 58)
    }
}
