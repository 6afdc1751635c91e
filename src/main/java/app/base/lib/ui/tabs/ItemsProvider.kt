/*
 * Supplies a nullable list of badge tabs and accepts an item, possibly null, for a position.
 */
package app.base.lib.ui.tabs

import app.ui.pager.item.BadgeItem

/** Gives the tab items to show and is told which one was selected. */
interface ItemsProvider {
    val items: List<BadgeItem>?

    fun setItem(position: Int, item: BadgeItem?)
}
