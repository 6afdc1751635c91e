/*
 * Singleton logger whose tag is the mutable rootPath field; DEFAULT is a separate LogHelper2
 * instance.
 */
package app.cache.file

import app.logging2.LogHelper2
import app.util.codec.decryptBase64

object CacheRoot : LogHelper2() {
    @JvmField
    var rootPath: String = decryptBase64(byteArrayOf(), 207)

    @JvmField
    val instance: CacheRoot = this

    @JvmField
    val DEFAULT: LogHelper2 = LogHelper2()

    override fun getTag(): String {
        return rootPath
    }
}
