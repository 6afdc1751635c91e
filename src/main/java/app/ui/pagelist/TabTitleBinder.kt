package app.ui.pagelist

import com.google.android.material.tabs.TabLayout
import app.widget.tab.pager.mediator.config.TabConfigurer

/**
 * 绑定tabitem数据
 */
class TabTitleBinder(val titles: List<CharSequence>) : TabConfigurer {
    override fun onConfigureTab(tab: TabLayout.oo000_2, position: Int) {
        tab.oo00OooO(titles[position])
    }
}
