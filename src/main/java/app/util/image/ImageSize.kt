/*
 * Sizes come from system display metrics, so no Context is needed.
 */
package app.util.image

import android.content.res.Resources

/** The size list images are loaded at: a third of the screen's width, in 3:2. */
object ImageSize {
    @JvmStatic
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels / 3

    /**
     * Example: 1080-pixel screen gives width 360, height 360*2/3 = 240; integer division drops
     * remainders.
     */
    @JvmStatic
    fun height(): Int = width() * 2 / 3
}
