package app.shell.main.data.registry

import androidx.lifecycle.MutableLiveData
import app.lottery.ui.state.model.LotteryItemGroup
import app.ui.pager.item.BadgeItem

/** The home tab items by type, and the tab list that the remote config gives (none until it arrives). */
class TabRegistry private constructor() {
    val typeMap = MutableLiveData<Map<Int, BadgeItem>>(emptyMap())
    val cache = MutableLiveData<LotteryItemGroup?>()

    fun register(item: BadgeItem) {
        typeMap.value = typeMap.value.orEmpty() + (item.getType() to item)
    }

    companion object {
        /** The remote config's parameter that carries the tab list, as JSON. */
        const val CONFIG_KEY = "tabs"

        @JvmStatic
        val instance: TabRegistry by lazy { TabRegistry() }
    }
}
