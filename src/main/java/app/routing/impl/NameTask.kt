/*
 * Singleton Callable that returns a string produced by StringDecoder on each call.
 */
package app.routing.impl

import strings.codec.StringDecoder
import java.util.concurrent.Callable

object NameTask : Callable<String> {
    override fun call(): String {
        return StringDecoder.decode(byteArrayOf(), 44)
    }
}
