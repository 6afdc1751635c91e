/*
 * Passes the tag to Logger.forTag and returns its provider unchanged.
 */
package app.core.log

import app.file.Logger

/** Tagged loggers of the app log. */
object LogFactory {
    @JvmStatic
    fun getLogger(tag: String): Logger.LogSinkProvider = Logger.forTag(tag)
}
