/*
 * Reads one float parameter through ConfigStore; a missing or unparsable value such as "abc"
 * returns default, 1.0f unless passed.
 */
package app.config.bean

import codec.strings.StringDecoder

/**
 * 浮点配置特殊读取
 */
object FloatConfigReader {

    fun getFloat(default: Float = 1.0f): Float {
        val key = StringDecoder.decode(byteArrayOf(), 123)
        return getString(key).toFloatOrNull() ?: default
    }

    fun getString(key: String): String {
        return ConfigStore.getParams()?.get(key) ?: ""
    }
}
