/*
 * Holds one shared LiveData of the config, which stays null or unset until something posts to it.
 * Pages observe it through getInstance().
 */
package app.sdk.config.remote

import androidx.lifecycle.MutableLiveData

/** The remote ad config as the pages read it: the placement of their ads, once the config has come. */
class ConfigRepository private constructor() {

    class Config(val placement: Any?)

    val config = MutableLiveData<Config?>()

    companion object {
        private val repository by lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = repository
    }
}
