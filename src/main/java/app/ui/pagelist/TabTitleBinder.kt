/*
 * Sets each tab's text from titles at its position, so titles needs an entry for every tab.
 */
package app.ui.pagelist

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

/**
 * 绑定tabitem数据
 */
class TabTitleBinder(val titles: List<CharSequence>) : TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(titles[position])
    }
}
