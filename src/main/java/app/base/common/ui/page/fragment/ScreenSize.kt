/*
 * Reads system resources, so no Context is needed.
 */
package app.base.common.ui.page.fragment

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenSize {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
