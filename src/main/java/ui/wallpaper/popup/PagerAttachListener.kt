/*
 * Turns RecyclerView child attach and detach events into calls on the manager's
 * pageSelectedListener.
 */
package ui.wallpaper.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager

class PagerAttachListener(val manager: ViewPagerLayoutManager) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        // An attach reports a release only while settleState is 1.
        if (manager.pageSelectedListener != null && manager.settleState == 1) {
            manager.pageSelectedListener!!.onPageReleased()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // A lastDx of zero or more reports next (true), and a negative value reports previous. The
        // position is what scrollToView returns for the detached view.
        if (manager.lastDx >= 0) {
            if (manager.pageSelectedListener != null) {
                manager.pageSelectedListener!!.onPageSettled(true, manager.scrollToView(view))
            }
        } else {
            if (manager.pageSelectedListener != null) {
                manager.pageSelectedListener!!.onPageSettled(false, manager.scrollToView(view))
            }
        }
    }
}
