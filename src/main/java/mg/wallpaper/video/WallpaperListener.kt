/*
 * A no-argument callback; the wallpaper service calls it through its static listener.
 */
package mg.wallpaper.video

/** Told when the live wallpaper has been set. */
interface WallpaperListener {
    fun onChange()
}
