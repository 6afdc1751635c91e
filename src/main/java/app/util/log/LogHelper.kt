/*
 * Forwards messages, null included, to Logger through one lazily created shared instance.
 */
package app.util.log

import app.file.Logger

/**
 * 日志入口，写到应用的默认日志
 */
class LogHelper {

    fun log(message: String?) {
        Logger.log(message)
    }

    companion object {
        @JvmStatic
        val instance: LogHelper by lazy { LogHelper() }
    }
}
