package app.ui.display

import android.content.res.Resources

/** Size of the device screen in pixels. */
object ScreenSize {
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
