package app.ads

import util.text.StringDecoder

object AdFlags {
    @JvmField
    var enabled: Boolean = false

    init {
        // decoded value is discarded
        StringDecoder.decode(byteArrayOf(), 39)
    }
}
