/*
 * Completes a pending scroll to activity.pageIndex once scrolling changes state. While cutout mode
 * is on, it keeps the pager's scroller in step with the ranges in selectionMap. isEditing is a
 * one-shot flag that arms the positioning, and isCutout is set on touch-down by UserTouchListener.
 */
package app.background.sticker.ui

import androidx.recyclerview.widget.RecyclerView
import app.background.edit.BackgroundEditActivity
import app.camera.image.LogHelper2
import app.util.strings.StringDecoder

class ScrollPositionListener(val activity: BackgroundEditActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Each arming allows one positioning attempt: the flag is cleared first and set again
        // below only when the target is still beyond the laid-out items.
        if (activity.isEditing) {
            activity.isEditing = false
            val layoutManager = activity.layoutManager
            val position = activity.pageIndex
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.findLastVisibleItemPosition()

            // The target is at or before the first visible item. For example, with target 2 and
            // first visible 5, it jumps straight there.
            if (position <= firstVisibleItem) {
                recyclerView.scrollToPosition(position)
            } else if (position <= visibleItemCount) {
                val movePosition = (position - firstVisibleItem)
                val childView = recyclerView.getChildAt(movePosition)
                val left = childView.left
                recyclerView.smoothScrollBy(left, 0)
            } else {
                // Target not laid out yet: jump there and finish the positioning on the next idle state
                recyclerView.scrollToPosition(position)
                activity.pageIndex = position
                activity.isEditing = true
            }
        }
    }

    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A selectionMap entry matches when the last visible position lies strictly between
        // value[0] and value[1]. For example, a range of 4 and 10 matches a bottom of 7 but not 4
        // or 10.
        if (activity.isCutout) {
            val bottom = activity.layoutManager.findLastVisibleItemPosition()
            activity.layoutManager.findFirstVisibleItemPosition()
            activity.selectionMap.filter { it.value[0] < bottom && bottom < it.value[1] }.forEach {
                LogHelper2.instance.log(StringDecoder.decode(byteArrayOf(), 252) + it.key)
                activity.binding.pager.scroller.setScrollPosition(it.key, 0f, true, true)
            }
        }
    }
}
