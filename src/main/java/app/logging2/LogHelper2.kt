package app.logging2

import android.util.Log
import app.cache.file.CacheRoot
import ad.config.CacheSettings
import app.util.codec.decryptBase64

open class LogHelper2 {
    open val tag: String = decryptBase64(byteArrayOf(), 64)

    fun error(src: String, msg: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.ERROR, tag, src + ',' + msg, null)
    }

    fun warning(src: String, msg: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.WARN, CacheSettings.cacheName, src + ',' + msg, null)
    }

    fun info(src: String, msg: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.INFO, tag, src + ',' + msg, null)
    }

    fun debug(src: String, msg: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.DEBUG, CacheRoot.rootPath, src + ',' + msg, null)
    }

    /** The static call forms, with the helper as first argument. */
    companion object {
        @JvmStatic
        fun info(helper: LogHelper2, src: String, msg: String) = helper.info(src, msg)

        @JvmStatic
        fun error(helper: LogHelper2, src: String, msg: String) = helper.error(src, msg)

        /** The shared helper, under the default tag, for the calls that name none. */
        private val shared by lazy { LogHelper2() }

        @JvmStatic
        fun info(src: String, msg: String) = shared.info(src, msg)

        @JvmStatic
        fun error(src: String, msg: String) = shared.error(src, msg)
    }
}
