/*
 * Supplies ViewPager2 pages as fragments held in fragment1's child fragment manager.
 */
package app.ui.pagelist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

/**
 * 适配器
 */
class WallpaperPagerAdapter(val fragment: WallpaperFragment, val fragments: List<@JvmWildcard Any>, fragment1: Fragment) : FragmentStateAdapter(fragment1.childFragmentManager, fragment1.lifecycle) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The item count comes from fragments, but pages come from tabList. tabList therefore needs
     * that many entries, each a Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragment.tabList[position] as Fragment
    }


}
