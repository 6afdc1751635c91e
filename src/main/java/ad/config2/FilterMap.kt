/*
 * Builds per-key overrides from a JSON list parameter. Every inherited key is marked with one of
 * two decoded values, depending on whether the lowercased list contains it. toString then reports
 * each key with a label and a status taken from that mark.
 */
package ad.config2

import app.config.bean.ConfigStore
import ad.text.codec.TextDecoder
import java.util.Locale
import lib.json.gson.GsonHelper as JsonUtil
import util.strings.StringDecoder

class FilterMap : ConfigBase() {
    init {
        val bytes = byteArrayOf()
        // Decode the parameter name: each byte is XORed with the one before it, the first one with 7
        var index = 16
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (7 xor bytes[0].toInt()).toByte()
        // A blank parameter, or a parse that yields null, leaves an empty list, so every key gets
        // the not-listed mark. Entries are lowercased with the default locale, so a key is only
        // found when it matches in lowercase.
        val list = ConfigStore.getParam(String(bytes, Charsets.UTF_8)).takeIf { it.isNotEmpty() }?.let { JsonUtil.fromJsonList(it, String::class.java)?.map { app -> app.lowercase(Locale.getDefault()) } } ?: arrayOf<String>().toList()
        keys.forEach {
            this.overrides[it] = if (list.contains(it)) TextDecoder.decode(byteArrayOf(), 181) else TextDecoder.decode(byteArrayOf(), 34)
        }
    }

    /**
     * Each entry is the key's default label, or the key itself when it has none, followed by one
     * of two decoded statuses chosen by comparing the effective value against a decoded reference.
     */
    override fun toString() = keys.joinToString { "${this.defaults[it] ?: it}:${if (this.getOverrideOrDefault(it) == StringDecoder.decode(byteArrayOf(), 109)) StringDecoder.decode(byteArrayOf(), 83) else TextDecoder.decode(byteArrayOf(), 174)}" }
}
