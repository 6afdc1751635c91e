/*
 * Supplies ViewPager2 pages from the main background fragment: the page count follows its titles
 * list, and each page is the already built fragment at the same index in its items list.
 */
package app.background.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class FragmentTabAdapter(
    val fragment: BgMainFragment,
    activity: FragmentActivity,
) : FragmentStateAdapter(
    activity.supportFragmentManager,
    activity.lifecycle
) {
    override fun getItemCount(): Int {
        return fragment.titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // Assumes items has at least as many entries as titles; a position past the end of items
        // throws.
        return fragment.items[position]
    }
}
