/*
 * Process-wide singleton created lazily on the first getInstance call. It holds mutable delegate
 * options, a listener exposed as a Java field, and a decoded name.
 */
package app.routing.impl

import app.routing.impl.listener.RouterListener
import strings.codec.StringDecoder

class RouterHolder private constructor() {
    var delegate: ProbeOptions? = null
    @JvmField
    var listener: RouterListener? = null
    var name: String = StringDecoder.decode(byteArrayOf(), 165)

    companion object {
        private val lazyInstance: Lazy<RouterHolder> = lazy { RouterHolder() }
        fun getInstance(): RouterHolder = lazyInstance.value

        init {
            StringDecoder.decode(byteArrayOf(), 27)
        }
    }
}
