/*
 * Resolves route strings into navigation results through RouteBuilder; the object's init block
 * runs a series of decode calls once, on first access, before any resolve call executes.
 */
package app.navigation2

import common.text.StringDecoder
import app.routing.RouteBuilder
import app.util.codec.decryptBase64

object RouteLocator {
    init {
        StringDecoder.decode(byteArrayOf(), 125)
        StringDecoder.decode(byteArrayOf(), 182)
        StringDecoder.decode(byteArrayOf(), 121)
        decryptBase64(byteArrayOf(), 173)
        StringDecoder.decode(byteArrayOf(), 140)
        StringDecoder.decode(byteArrayOf(), 30)
        StringDecoder.decode(byteArrayOf(), 117)
        StringDecoder.decode(byteArrayOf(), 66)
        StringDecoder.decode(byteArrayOf(), 63)
        StringDecoder.decode(byteArrayOf(), 37)
        StringDecoder.decode(byteArrayOf(), 3)
        decryptBase64(byteArrayOf(), 14)
        StringDecoder.decode(byteArrayOf(), 84)
        StringDecoder.decode(byteArrayOf(), 120)
        decryptBase64(byteArrayOf(), 29)
        StringDecoder.decode(byteArrayOf(), 24)
        StringDecoder.decode(byteArrayOf(), 108)
        decryptBase64(byteArrayOf(), 108)
        StringDecoder.decode(byteArrayOf(), 69)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(str: String): T? {
        // T is erased, so this cast cannot check T at runtime, hence the suppression; a null from
        // navigation() returns null.
        return RouteBuilder.getInstance().build(str).navigation() as? T
    }
}
