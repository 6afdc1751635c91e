/*
 * Forwards a click to the toolbar listener's onWalletClick callback, and does nothing while the
 * toolbar has no listener set.
 */
package app.ui.header

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/**
 * 标题栏点击监听器
 * 触发 onWalletClick 回调
 */
class ToolbarCloseClickListener(private val toolbar: CommonHeaderToolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        toolbar.listener?.onWalletClick()
    }
}
