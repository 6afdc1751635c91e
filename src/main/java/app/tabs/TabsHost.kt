package app.tabs

import androidx.viewpager.widget.ViewPager
import app.ui.pager.item.BadgeItem
import com.google.android.material.tabs.TabLayout

interface TabsHost {

    fun setItem(index: Int, item: BadgeItem)

    fun getItems(): MutableList<BadgeItem>

    fun getViewPager(): ViewPager

    fun getTabLayout(): TabLayout

    fun refresh()
}
