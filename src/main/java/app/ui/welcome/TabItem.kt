/*
 * Holds one tab's type, title, url and route as a value, with hand-written equality, hashing and
 * text form.
 */
package app.ui.welcome

import app.util.builder.BuilderStringDecoder
import app.util.codec.decryptBase64
import codec.StringDecoder

data class TabItem(
    val type: Int,
    val title: String,
    val url: String,
    val route: String
) {

    /**
     * Equal only when all four fields match, so tabs that differ only in route are distinct.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is TabItem &&
                type == other.type &&
                title == other.title &&
                url == other.url &&
                route == other.route
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        return 31 * (31 * (31 * type + title.hashCode()) + url.hashCode()) + route.hashCode()
    }

    override fun toString(): String {
        // Appends each field after a decoded label, then passes the builder through
        // BuilderStringDecoder.
        return BuilderStringDecoder.decode(
            byteArrayOf(-79),
            152,
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 14)).append(type).append(decryptBase64(byteArrayOf(), 26)).append(title).append(
                decryptBase64(byteArrayOf(), 33)
            ).append(url).append(StringDecoder.decode(byteArrayOf(), 127)).append(route)
        )
    }
}
