/*
 * Exposes UTF-8 as a plain static field for Java callers, with no getter.
 */
package base.text

import java.nio.charset.Charset

/** The charsets the decoders read text in. */
object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
