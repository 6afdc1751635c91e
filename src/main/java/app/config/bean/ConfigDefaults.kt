package app.config.bean

import app.util.codec.TextDecoder
import codec.strings.StringDecoder

object ConfigDefaults {
    init {
        // 类加载时解码的字符串常量，结果未使用
        StringDecoder.decode(byteArrayOf(), 192)
        TextDecoder.decode(byteArrayOf(), 142)
    }

    /** The JSON name of a config field's short key; this table's keys are not in the tree, so it knows none. */
    fun decode(key: String): String? = null
}
