/*
 * Sets each tab that a TabLayoutMediator creates to the main fragment's title at the same
 * position.
 */
package app.background.gallery

import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class TabTextBinder(val fragment: BgMainFragment) : TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The cast assumes every title is a CharSequence, and a position beyond the end of titles
        // throws.
        tab.setText(fragment.titles[position] as CharSequence)
    }
}
