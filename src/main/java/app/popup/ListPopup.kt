/*
 * Popup window that lists item groups through ItemGroupAdapter in a vertical list. It spans the
 * full screen width and 70% of the screen height, and DismissTouchListener closes it on outside
 * touches. Each dismiss resets the activity window's alpha to fully opaque and then calls the
 * optional DismissListener.
 */
package app.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.list.ItemGroupAdapter
import app.model2.ItemGroup
import app.ui.display.ScreenSize
import net.rmkandroidrza.dwuctsalgebra.R

class ListPopup(val activity: Activity, val items: List<ItemGroup>) :
    PopupWindow() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ItemGroupAdapter

    // 添加关闭监听器
    var listener: DismissListener? = null

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.odn, null)
        recyclerView = view.findViewById(R.id.hgf)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = ItemGroupAdapter(activity, items)
        recyclerView.adapter = adapter

        contentView = view
        width = ScreenSize.screenWidth()
        // For example, a 2000 px screen height gives 0.7 × 2000 = 1400 px; any fraction is dropped
        // by toInt.
        height =
            (0.7 * ScreenSize.screenHeight()).toInt()
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true

        setTouchInterceptor(DismissTouchListener(this))
    }

    /**
     * This runs on every dismissal, including those from DismissTouchListener. The alpha is set to
     * 1 whatever a caller set before, and the listener is called only after the window is gone.
     */
    override fun dismiss() {
        super.dismiss()

        // 恢复半透明操作
        val lp: WindowManager.LayoutParams = activity.window
            .getAttributes()
        lp.alpha = 1.0f
        activity.window.setAttributes(lp)

        // 调用用户关闭事件
        listener?.onDismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }
}
