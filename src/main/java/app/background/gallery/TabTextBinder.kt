package app.background.gallery

import app.widget.tabs.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class TabTextBinder(val fragment: BgMainFragment) : TabConfigurationStrategy {
    override fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.titles[position] as CharSequence)
    }
}
