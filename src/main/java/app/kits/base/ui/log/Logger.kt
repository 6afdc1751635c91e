package app.kits.base.ui.log

/** The kits' view logs over the app's full logger. */
object Logger {
    @JvmStatic
    fun i(tag: String, message: String?) = app.file.Logger.tag(tag).info(message)
}
