/*
 * Holds one list entry whose nullable title serves as both the image source and the navigation
 * extra. toString joins a decoded prefix with the title.
 */
package app.ui.home.adapter

import app.util.codec.text.core.StringCodec
import app.util.strings.builder.core.StringBuilderCodec

data class TitleItem(
    val title: String?
) {
    override fun toString() = StringBuilderCodec.finish(
        byteArrayOf(),
        32,
        StringBuilder().append(StringCodec.decode(byteArrayOf(), 183)).append(title)
    )
}
