/*
 * Persists timestamps as longs in the default MMKV instance, with each key built at call time by
 * StringDecoder or decryptBase64; callers share one lazily created instance.
 */
package app.lifecycle.storage

import app.util.text.StringDecoder

import app.util.codec.decryptBase64

import com.tencent.mmkv.MMKV

class TimestampStore {
    val store: MMKV = MMKV.defaultMMKV()

    fun setStartTime(timestamp: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 65), timestamp)
    }

    fun getStartTime(): Long {
        // Yields 0L when no start time has been stored.
        return store.decodeLong(decryptBase64(byteArrayOf(), 8), 0L)
    }

    fun setLastTime(timestamp: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 239), timestamp)
    }

    fun setLastSeen(timestamp: Long) {
        store.encode(decryptBase64(byteArrayOf(), 49), timestamp)
    }

    companion object {
        private val instanceLazy = lazy {
            TimestampStore()
        }

        fun getInstance(): TimestampStore = instanceLazy.value
    }
}
