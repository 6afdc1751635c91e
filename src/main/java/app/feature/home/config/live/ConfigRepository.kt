package app.feature.home.config.live

import androidx.lifecycle.MutableLiveData

/** The home screen's config: a new value each time the tab config changes. */
class ConfigRepository private constructor() : MutableLiveData<Any>() {
    companion object {
        @JvmStatic
        val instance: ConfigRepository by lazy { ConfigRepository() }
    }
}
