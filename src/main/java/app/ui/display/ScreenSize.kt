package app.ui.display

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenSize {
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
