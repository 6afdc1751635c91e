/*
 * Wraps a settings object and renders its identifiers as one string in a fixed order.
 */
package ad.config2

import ad.text.codec.TextDecoder
import app.config.bean.entity.NovelSettings as ImageObserver
import util.strings.StringDecoder

class RequestDescriptor(@JvmField val info: ImageObserver) {
    /**
     * Each nullable field is written as empty text when null, so every separator always appears. A
     * decoded prefix precedes each value, literal commas split some groups, and a closing
     * parenthesis ends the text.
     */
    override fun toString() = buildString {
        append(TextDecoder.decode(byteArrayOf(), 39))
        append(info.appId ?: "")
        append(TextDecoder.decode(byteArrayOf(), 249))
        append(info.partner ?: "")
        append(TextDecoder.decode(byteArrayOf(), 86))
        append(info.secureKey ?: "")
        append(StringDecoder.decode(byteArrayOf(), 28))
        append(info.category ?: "")
        append(',')
        append(StringDecoder.decode(byteArrayOf(), 198))
        append(info.channel ?: "")
        append(TextDecoder.decode(byteArrayOf(), 62))
        append(info.adAppId ?: "")
        append(',')
        append(TextDecoder.decode(byteArrayOf(), 231))
        append(info.adCodeId ?: "")
        append(TextDecoder.decode(byteArrayOf(), 100))
        append(info.extra ?: "")
        append(TextDecoder.decode(byteArrayOf(), 57))
        append(info.drawCodeId ?: "")
        append(')')
    }
}
