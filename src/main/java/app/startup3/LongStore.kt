/*
 * Persists one long value in the default MMKV store, reading 0 when nothing is stored.
 */
package app.startup3

import OOO0OO.oOoo0oo0.o0oo00o_2
import app.util.codec.decryptBase64
import com.tencent.mmkv.MMKV
import support.common.util.delegate.LazyFactory

class LongStore {

    companion object {
        val lazyInstance = LazyFactory.lazy { LongStore() }
    }


    private val kv: MMKV

    init {
        // The !! throws NullPointerException if defaultMMKV returns null.
        kv = MMKV.defaultMMKV()!!
    }

    fun putLong(value: Long) {
        kv.encode(decryptBase64(byteArrayOf(), 208), value)
    }

    fun getLong(): Long {
        return kv.decodeLong(o0oo00o_2.ooOO00o0(byteArrayOf(), 46), 0)
    }


}
