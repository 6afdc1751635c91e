/*
 * Holds a mutable cache name that getTag() and TAG both re-read on every call.
 */
package ad.config

import app.logging2.LogHelper2
import strings.codec.StringDecoder

object CacheSettings : LogHelper2() {
    override fun getTag(): String {
        return cacheName
    }

    @JvmField
    var cacheName: String = StringDecoder.decode(byteArrayOf(), 44)

    val TAG: String get() = cacheName
}
