/*
 * Turns an ad item's title into a usable string: a null title, an empty title or one specific
 * decoded sentinel title all become an empty string.
 */
package app.ad

import app.ad.model.AdItem
import app.util.cipher.StringCipher
import app.util.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object AdItemTitles {
    private val enabled = AtomicBoolean(true)
    private val busy = AtomicBoolean(false)
    private val TAG = StringCipher.decrypt(byteArrayOf(), 177)

    @JvmStatic
    fun titleOf(item: AdItem): String {
        val title = item.title
        // Null and empty are checked first, so the decoded comparison only ever sees non-empty
        // titles.
        return if (title.isNullOrEmpty() || title == StringDecoder.decode(byteArrayOf(), 198))
            "" else title
    }
}
