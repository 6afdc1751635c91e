/*
 * A lazily made single instance whose info and error pass the message straight to Logger's
 * matching method, adding nothing.
 */
package app.scenes.core.impl.ui.log.print

import app.file.Logger

/** The scenes' log lines, through the app's logger. */
class ScenesLog private constructor() {

    fun info(message: String) = Logger.info(message)

    fun error(message: String) = Logger.error(message)

    companion object {
        private val instance by lazy { ScenesLog() }

        @JvmStatic
        fun get(): ScenesLog = instance
    }
}
