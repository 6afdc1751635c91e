package app.bootstrap

import app.file.Logger

/** The debug log of the ad loads: each line goes to the app's log. */
object TabSinkHelper {
    fun log(message: String) = Logger.log(message)
}
