package lib.wallpaper.core.common.file

/** Names of the files the wallpaper pages download. */
object FileUtils {
    /** A new video file name, unique by the time it is asked for. */
    fun getFileName(): String = "wallpaper_" + System.currentTimeMillis() + ".mp4"
}
