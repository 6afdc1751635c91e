package app.magic.listener

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class ScrollToTopClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        ((fragment.binding.listContainer.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as? AppBarLayout.Behavior)?.apply {
            if (o0OOOooO() != 0 && fragment.faceList.size > 0) {
                (fragment.faceList[fragment.selectedIndex] as GridFragment).binding.recyclerView.scrollToPosition(0)
                oO0OoO0(0)
            }
        }
    }
}
