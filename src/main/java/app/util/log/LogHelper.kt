package app.util.log

import app.file.Logger

/** The app's logger, as the camera helpers reach it. */
object LogHelper {
    val instance: Logger
        get() = Logger
}
