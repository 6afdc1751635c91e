package app.logging2

import app.value.ValueHolder
import common.text.StringDecoder

class AppLogger : ValueHolder<Logger>(), Logger {
    var enabled = true

    /** The logger the lines go to, as the app start sets it. */
    var lazyLogger: Logger?
        get() = value
        set(logger) { value = logger }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) return
        value?.log(priority, tag, message, throwable)
    }

    companion object {
        val instance: AppLogger by lazy { AppLogger() }

        @JvmName("obtainInstance")
        fun getInstance(): AppLogger = instance

        // Decoded once on class load; the result is not kept.
        init {
            StringDecoder.decrypt(byteArrayOf(), 211)
        }
    }
}
