package app.base.kit.core.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.ui.pager.item.BadgeItem

/** The home pager's pages: one per tab item, showing the item's fragment under its title. */
class TabsPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val items: MutableList<BadgeItem> = ArrayList()

    fun update(newItems: List<BadgeItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = items[position].fragment!!

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = items[position].tag
}
