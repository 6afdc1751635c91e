/*
 * Scans the tabs in order and returns the first whose text equals the title, so duplicate titles
 * resolve to the lowest index.
 */
package app.feature.home.tab.host.util

import com.google.android.material.tabs.TabLayout

/** Finds a tab by its title; else the tab at the fallback index (null when there is none). */
object TabFinder {
    @JvmStatic
    fun findTab(tabLayout: TabLayout, title: String, fallback: Int): TabLayout.Tab? {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null && title == tab.text) return tab
        }
        // For example, with three tabs and no match, a fallback of 1 gives the second tab and a
        // fallback of 5 gives null.
        return if (fallback in 0 until tabLayout.tabCount) tabLayout.getTabAt(fallback) else null
    }
}
