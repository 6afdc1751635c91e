package app.singleton

import androidx.lifecycle.Observer
import app.cache.model.ApiResponse
import app.config.bean.RemoteConfig

/** Watches the remote config: each answer that carries a config is kept as the latest one. */
object WorkerTriggerObserver : Observer<ApiResponse<RemoteConfig>?> {
    @JvmStatic
    var latest: RemoteConfig? = null
        private set

    override fun onChanged(value: ApiResponse<RemoteConfig>?) {
        val data = value?.data ?: return
        latest = data
    }
}
