/*
 * Reads one integer from the default MMKV store via a lazily created shared instance, giving 0
 * when the key is absent.
 */
package app.routing.config

import app.util.codec.decryptBase64
import com.tencent.mmkv.MMKV

class MmkvStore {
    val kv: MMKV = MMKV.defaultMMKV()

    fun getStoredInt(): Int {
        return kv.decodeInt(decryptBase64(byteArrayOf(), 109), 0)
    }

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
