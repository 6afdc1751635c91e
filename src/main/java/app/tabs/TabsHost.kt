/*
 * Contract for a screen hosting badge-item tabs: a ViewPager paired with a TabLayout, items
 * replaceable by index, and a refresh.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager
import app.ui.pager.item.BadgeItem
import com.google.android.material.tabs.TabLayout

interface TabsHost {

    fun setItem(index: Int, item: BadgeItem?)

    val items: List<BadgeItem>?

    val viewPager: ViewPager

    val tabLayout: TabLayout

    fun refresh()
}
