package app.value.flag

import protect.strings.StringDecoder

abstract class BaseFlag : Flag {

    companion object {

        init {
            // Decoded on load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 44)
        }
    }

    override var isEnabled: Boolean
        get() = true
        set(value) {}

    override fun priority(extremely: Boolean): Int = 1
}
