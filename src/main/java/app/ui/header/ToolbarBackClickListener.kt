/*
 * Forwards a click on the toolbar's back control to the toolbar listener's onBackClick, doing
 * nothing when no listener is set.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/**
 * 标题栏点击监听器
 * 触发 onBackClick 回调
 */
class ToolbarBackClickListener(private val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        toolbar.listener?.onBackClick()
    }
}
