/*
 * Logs the throwable at error level under the given tag, with its toString as the message.
 */
package app.reporting

import app.file.Logger

/** Reports an uncaught error under a tag, to the app's log. */
object ErrorReporter {
    @JvmStatic
    fun reportException(e: Throwable, tag: String) {
        Logger.tag(tag).error(e, e.toString())
    }
}
