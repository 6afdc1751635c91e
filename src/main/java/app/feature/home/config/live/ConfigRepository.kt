package app.feature.home.config.live

import androidx.lifecycle.MediatorLiveData
import app.appconfig.manager.AppConfigManager
import app.lottery.ui.state.model.LotteryItemGroup
import app.shell.main.data.registry.TabRegistry
import common.json.GsonHolder

/**
 * The home screen's config: a new value each time the remote config arrives; its tab list (the
 * JSON under [TabRegistry.CONFIG_KEY] in the config's params) is handed to [TabRegistry.cache].
 */
class ConfigRepository private constructor() : MediatorLiveData<Any>() {
    init {
        addSource(AppConfigManager.instance.config) { response ->
            val tabs = response?.data?.params?.get(TabRegistry.CONFIG_KEY)
            TabRegistry.instance.cache.value = try {
                tabs?.let { GsonHolder.gson().fromJson(it, LotteryItemGroup::class.java) }
            } catch (e: Exception) {
                null
            }
            value = response
        }
    }

    companion object {
        @JvmStatic
        val instance: ConfigRepository by lazy { ConfigRepository() }
    }
}
