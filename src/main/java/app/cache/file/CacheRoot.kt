package app.cache.file

import app.logging2.LogHelper2
import app.util.codec.decryptBase64

object CacheRoot : LogHelper2() {
    @JvmField
    var rootPath: String = decryptBase64(byteArrayOf(), 207)

    @JvmField
    val instance: CacheRoot = this

    override val tag: String get() {
        return rootPath
    }
}
