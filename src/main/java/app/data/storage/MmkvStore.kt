/*
 * Keeps the default MMKV store in one lazily created shared instance and writes a long value under
 * a key that StringDecoder produces.
 */
package app.data.storage

import support.strings.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: MmkvStore by lazy {
            MmkvStore()
        }

        // Java callers see this as obtainInstance, and it returns the same instance as instance().
        @JvmName("obtainInstance")
        fun getInstance(): MmkvStore = instance

        fun instance(): MmkvStore = instance
    }

    fun putLong(value: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 124), value)
    }
}
