package ad.config2

import ad.text.codec.TextDecoder
import util.strings.StringDecoder

class RequestDescriptor(@JvmField val info: ImageObserver) {
    override fun toString() = buildString {
        append(TextDecoder.decode(byteArrayOf(), 39))
        append(info.id ?: "")
        append(TextDecoder.decode(byteArrayOf(), 249))
        append(info.name ?: "")
        append(TextDecoder.decode(byteArrayOf(), 86))
        append(info.type ?: "")
        append(StringDecoder.decode(byteArrayOf(), 28))
        append(info.url ?: "")
        append(',')
        append(StringDecoder.decode(byteArrayOf(), 198))
        append(info.size ?: "")
        append(TextDecoder.decode(byteArrayOf(), 62))
        append(info.format ?: "")
        append(',')
        append(TextDecoder.decode(byteArrayOf(), 231))
        append(info.source ?: "")
        append(TextDecoder.decode(byteArrayOf(), 100))
        append(info.extra ?: "")
        append(TextDecoder.decode(byteArrayOf(), 57))
        append(info.tag ?: "")
        append(')')
    }
}
