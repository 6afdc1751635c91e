/*
 * Exposes a version constant of 0, decodes several constants at class load and discards them, and
 * builds parameter maps.
 */
package app.config.bean

import app.util.codec.TextDecoder
import codec.strings.StringDecoder

/**
 * 参数映射辅助类
 */
object ParamMap {
    const val version = 0

    init {
        // 类加载时解码的字符串常量，结果未使用
        TextDecoder.decode(byteArrayOf(), 152)
        TextDecoder.decode(byteArrayOf(), 76)
        TextDecoder.decode(byteArrayOf(), 140)
        StringDecoder.decode(byteArrayOf(), 25)
        TextDecoder.decode(byteArrayOf(), 112)
        TextDecoder.decode(byteArrayOf(), 112)
        StringDecoder.decode(byteArrayOf(), 13)
    }

    /**
     * Each call returns a new mutable map holding token under one decoded key, so callers may add
     * entries without affecting others.
     */
    fun build(token: String): MutableMap<String, String> {
        return mutableMapOf(TextDecoder.decode(byteArrayOf(), 22) to token)
    }
}
