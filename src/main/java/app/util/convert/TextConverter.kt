/*
 * Turns Base64 text from server data into readable UTF-8, mapping every failure to empty text
 * rather than an exception.
 */
package app.util.convert

import android.util.Base64

/** Text carried Base64-encoded in server data. */
object TextConverter {
    /** The UTF-8 text of the Base64 [text]; "" when there is none or it is not Base64. */
    @JvmStatic
    fun convertFromBase64(text: String?): String {
        // Null and empty input return early, so Base64.decode only ever sees non-empty text.
        if (text.isNullOrEmpty()) return ""
        return try {
            // Example: "aGk=" decodes to bytes 0x68 0x69, which read as UTF-8 give "hi".
            String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }
}
