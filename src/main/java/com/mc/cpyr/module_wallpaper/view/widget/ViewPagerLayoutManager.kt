package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ui.wallpaper.popup.PageCallback
import ui.wallpaper.popup.PagerAttachListener

/**
 * 一次滑动一整页的列表布局：停下时选中吸附的那一页
 */
class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context) {
    private val snapHelper = PagerSnapHelper()

    var onViewPagerListener: OnViewPagerListener? = null
    var pageSelectedListener: PageCallback? = null

    /** 当前滚动状态（RecyclerView.SCROLL_STATE_*） */
    var settleState: Int = RecyclerView.SCROLL_STATE_IDLE

    /** 最近一次滚动的位移，>= 0 为向后翻 */
    var lastDx: Int = 0

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(PagerAttachListener(this))
    }

    override fun onScrollStateChanged(state: Int) {
        settleState = state
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = snapHelper.findSnapView(this) ?: return
            val position = getPosition(snapView)
            pageSelectedListener?.onPageScrolled(position, lastDx >= 0)
            onViewPagerListener?.onPageSelected(position)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDx = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDx = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    /** 该页在列表中的位置 */
    fun scrollToView(view: View): Int = getPosition(view)
}
