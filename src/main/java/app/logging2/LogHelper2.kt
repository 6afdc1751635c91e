/*
 * Joins source and message into one comma-separated line and hands it to the shared AppLogger
 * instance with an Android log priority and a tag. Subclasses change the tag by overriding getTag.
 * The companion's static overloads log either through a given helper or through a default plain
 * instance.
 */
package app.logging2

import android.util.Log
import app.cache.file.CacheRoot
import ad.config.CacheSettings
import app.util.codec.decryptBase64

open class LogHelper2 {
    open fun getTag(): String = decryptBase64(byteArrayOf(), 64)

    fun error(src: String, msg: String, throwable: Throwable? = null) {
        // For src "Net" and msg "timeout", the logged message is "Net,timeout".
        AppLogger.instance.log(Log.ERROR, getTag(), src + ',' + msg, null)
    }

    fun warning(src: String, msg: String, throwable: Throwable? = null) {
        // The tag here comes from CacheSettings.cacheName, not from getTag, so overriding getTag
        // does not affect warnings.
        AppLogger.instance.log(Log.WARN, CacheSettings.cacheName, src + ',' + msg, null)
    }

    fun info(src: String, msg: String, throwable: Throwable? = null) {
        AppLogger.instance.log(Log.INFO, getTag(), src + ',' + msg, null)
    }

    fun debug(src: String, msg: String, throwable: Throwable? = null) {
        // Debug lines use CacheRoot.rootPath as the tag, again bypassing getTag.
        AppLogger.instance.log(Log.DEBUG, CacheRoot.rootPath, src + ',' + msg, null)
    }

    companion object {
        /**
         * Used by the two-argument static overloads that take no helper.
         */
        private val DEFAULT = LogHelper2()

        @JvmStatic
        fun info(helper: LogHelper2, src: String, msg: String) = helper.info(src, msg)

        @JvmStatic
        fun info(src: String, msg: String) = DEFAULT.info(src, msg)

        @JvmStatic
        fun info(helper: LogHelper2, src: String, msg: String, throwable: Throwable?, mask: Int, marker: Any?) =
            helper.info(src, msg, throwable)

        @JvmStatic
        fun error(helper: LogHelper2, src: String, msg: String) = helper.error(src, msg)

        @JvmStatic
        fun error(src: String, msg: String) = DEFAULT.error(src, msg)
    }
}
