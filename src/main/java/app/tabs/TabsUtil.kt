/*
 * Finds tabs by type: an integer type maps to a TabLayout tab by its position in the BadgeItem
 * list, and a string type maps to one of four remote tab configs.
 */
package app.tabs

import ad.config2.TabConfig
import app.config.bean.ConfigStore
import app.log2.Logger
import app.ui.pager.item.BadgeItem
import app.util.codec.Base64DecryptKt
import com.google.android.material.tabs.TabLayout

object TabsUtil {
    init {
        // Decoded once at class load; the result is not kept.
        Base64DecryptKt.decrypt(byteArrayOf(), 227)
    }

    fun getTabByType(tabLayout: TabLayout, tabs: List<BadgeItem>, type: Int): TabLayout.Tab? {
        val index = tabs.indexOfFirst { it.getType() == type }
        if (index < 0) {
            Logger.log(Base64DecryptKt.decrypt(byteArrayOf(), 2), Base64DecryptKt.decrypt(byteArrayOf(), 150) + type)
            return null
        }
        // Relies on the item list and tabLayout sharing order: a match at position 2 returns
        // getTabAt(2).
        return tabLayout.getTabAt(index)
    }

    fun findItemByType(type: String): TabConfig.TabInfo? {
        return listOf(
            ConfigStore.remoteConfig?.paramMap?.tab1,
            ConfigStore.remoteConfig?.paramMap?.tab2,
            ConfigStore.remoteConfig?.paramMap?.tab3,
            ConfigStore.remoteConfig?.paramMap?.tab4
        ).find {
            // Null slots never match, and the first match in tab1 to tab4 order wins.
            it?.type == type
        }
    }
}
