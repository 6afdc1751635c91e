/*
 * Called as a function of the config, it ignores the value and always calls updateTabs.
 */
package app.feature.home.tab.host

import com.tz.gg.kits.newtab.TabsManager

/** Reloads the tabs when the home config changes. */
class TabsChangeHandler(private val manager: TabsManager) : (Any) -> Unit {
    override fun invoke(config: Any) {
        manager.updateTabs()
    }
}
