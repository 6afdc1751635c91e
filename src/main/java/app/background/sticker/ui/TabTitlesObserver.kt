package app.background.sticker.ui

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

class TabTitlesObserver(private val host: BackgroundEditActivity) : Observer<List<String>> {

    override fun onChanged(titles: List<String>) {
        for (title in titles) {
            val tab = host.binding.tabContainer.tabLayout.newTab()
            tab.setText(title)
            // The first tab added to an empty layout becomes selected
            host.binding.tabContainer.tabLayout.addTab(tab, host.binding.tabContainer.tabLayout.tabCount == 0)
        }
        // React to tab selection
        host.binding.tabContainer.tabLayout.addOnTabSelectedListener(TabScrollListener(host))
    }
}
