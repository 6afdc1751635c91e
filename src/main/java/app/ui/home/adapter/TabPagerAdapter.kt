/*
 * Gives ViewPager2 two pages from a map of factories: position 0 is an ArticleListFragment and
 * position 1 is a GalleryFragment.
 */
package app.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.camera.permission.ArticleListFragment
import app.camera.permission.GalleryFragment

class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(
    activity.supportFragmentManager,
    activity.lifecycle
) {

    private val factories: Map<Int, () -> Fragment> = mapOf(
        0 to { ArticleListFragment() },
        1 to { GalleryFragment() },
    )

    override fun getItemCount(): Int {
        return factories.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each call invokes the factory again and returns a new fragment. A position missing from
        // the map, such as 2, throws IndexOutOfBoundsException.
        return factories[position]?.invoke()?:throw IndexOutOfBoundsException()
    }
}
