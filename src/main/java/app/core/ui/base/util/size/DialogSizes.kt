/*
 * Derives dialog sizes from the whole display.
 */
package app.core.ui.base.util.size

import android.content.res.Resources
import android.view.WindowManager

/** 对话框的常用尺寸: 屏宽的 4/5, 高随内容 */
object DialogSizes {
    @JvmStatic
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels * 4 / 5

    @JvmStatic
    fun height(): Int = WindowManager.LayoutParams.WRAP_CONTENT
}
