package app.value.text

import app.ad.model.AdItem
import app.util.codec.StringCodec

object TextResolver {

    init {
        // Decoded on load; the result is not used.
        StringCodec.decode(byteArrayOf(), 170)
    }

    @JvmStatic
    fun resolve(item: AdItem): String =
        if (item.note.isNullOrEmpty()) {
            item.caption.orEmpty()
        } else {
            item.note.orEmpty()
        }
}
