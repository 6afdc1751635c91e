/*
 * Sizes come from the system Resources' display metrics rather than an activity's window, and the
 * get-prefixed methods return the same values.
 */
package app.core.common.base.util.screen

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenInfo {
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = screenHeight()

    fun getScreenWidth(): Int = screenWidth()
}
