/*
 * Supplies ViewPager2 pages that live in the host fragment's child fragment manager and follow its
 * lifecycle.
 */
package app.magic.listener

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

/**
 * ViewPager 适配器
 */
class MagicPagerAdapter(val magicCameraFragment: MagicCameraFragment,val fragments: List<*>, fragment: Fragment) :
     FragmentStateAdapter(
        fragment.childFragmentManager, fragment.lifecycle
    ) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Page count comes from fragments but pages come from faceList, so faceList needs at least
        // fragments.size entries.
        return magicCameraFragment.faceList[position]
    }
}
