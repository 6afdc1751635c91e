/*
 * Lazily created singleton over the default MMKV store. readInt builds its key at runtime and
 * returns the stored integer, or 0 when the key is absent.
 */
package app.storage

import com.tencent.mmkv.MMKV
import common.base.util.ext.lazyOf

class KvStore private constructor() {
    companion object {
        val instance by lazyOf { KvStore() }
    }

    private val store: MMKV = MMKV.defaultMMKV()

    fun readInt( ): Int {
        // The key bytes are XOR-chained; undo the chain before the lookup
        val bytes = byteArrayOf()
        // The walk goes from the last byte down to index 1, so each byte is combined with its
        // still-encoded predecessor; byte 0 is handled afterwards.
        var index = 8
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (bytes[0].toInt() xor 92).toByte()

        return store.decodeInt( String( bytes, Charsets.UTF_8 ), 0 )
    }
}
