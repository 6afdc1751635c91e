/*
 * Click handler that, when the app bar is away from its resting offset and pages exist, scrolls
 * the selected grid page's list to its first item and then resets the app bar offset to zero.
 */
package app.magic.listener

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.mc.cpyr.module_magic_camera.databinding.MagicCameraBinding
import app.main.module.ui.databinding.GridBinding

class ScrollToTopClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    /**
     * The as? cast yields null when the app bar has no AppBarLayout.Behavior, and the click is
     * then ignored.
     */
    override fun onClick(view: View?) {
        (((fragment.getBinding() as MagicCameraBinding).appBar.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as? AppBarLayout.Behavior)?.apply {
            // A zero offset means the bar is already expanded, and an empty faceList leaves no
            // page to index, so both cases do nothing.
            if (topAndBottomOffset != 0 && fragment.faceList.size > 0) {
                ((fragment.faceList[fragment.selectedIndex] as GridFragment).binding as GridBinding).recyclerView.scrollToPosition(0)
                setTopAndBottomOffset(0)
            }
        }
    }
}
