/*
 * Lazily created single instance that mirrors AppConfigManager's config LiveData.
 */
package app.feature.home.config.live

import androidx.lifecycle.MediatorLiveData
import app.appconfig.manager.AppConfigManager

/** The home screen's config: a new value each time the remote config arrives. */
class ConfigRepository private constructor() : MediatorLiveData<Any>() {
    init {
        // MediatorLiveData observes its sources only while it has active observers, so values are
        // copied only during that time.
        addSource(AppConfigManager.instance.config) { response -> value = response }
    }

    companion object {
        @JvmStatic
        val instance: ConfigRepository by lazy { ConfigRepository() }
    }
}
