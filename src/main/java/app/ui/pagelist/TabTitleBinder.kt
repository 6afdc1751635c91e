package app.ui.pagelist

import com.google.android.material.tabs.TabLayout
import app.widget.tab.pager.mediator.config.TabConfigurer

/**
 * 绑定tabitem数据
 */
class TabTitleBinder(val titles: List<CharSequence>) : TabConfigurer {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(titles[position])
    }
}
