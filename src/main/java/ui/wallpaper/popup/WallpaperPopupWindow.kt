/*
 * Popup that shows the wke layout and closes on touches outside it.
 */
package ui.wallpaper.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * 点击外部即关闭的弹窗
 */
class WallpaperPopupWindow(val context: Context) : PopupWindow(context) {
    init {
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.wke, null)
        setContentView(contentView)
        // Sets a background and makes the window outside-touchable and focusable.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        // The interceptor dismisses this popup on ACTION_OUTSIDE events.
        setTouchInterceptor(OutsideTouchListener(this))
    }
}
