package ad.config

import app.logging2.LogHelper2
import strings.codec.StringDecoder

object CacheSettings : LogHelper2() {
    override val tag: String get() {
        return cacheName
    }

    @JvmField
    var cacheName: String = StringDecoder.decode(byteArrayOf(), 44)
}
