/*
 * An object whose init decodes four constants on first access and discards them; it has no other
 * members.
 */
package app.config.bean

import app.util.codec.TextDecoder
import codec.strings.StringDecoder

object ConfigFactory {

    init {
        // 类加载时解码的字符串常量，结果未使用
        TextDecoder.decode(byteArrayOf(), 91)
        TextDecoder.decode(byteArrayOf(), 191)
        StringDecoder.decode(byteArrayOf(4), 103)
        StringDecoder.decode(byteArrayOf(-106), 242)
    }

}
