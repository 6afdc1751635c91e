/*
 * Registered as a LiveData observer. A null answer or one without data is skipped and leaves
 * latest as it was.
 */
package app.singleton

import androidx.lifecycle.Observer
import app.base.common.work.periodic.AppValue
import app.cache.model.ApiResponse
import app.config.bean.RemoteConfig
import app.update.delay.AppVersionsWorker
import app.update.delay.HourlyWorker
import app.update.delay.SixHourlyWorker
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope

/**
 * Watches the remote config: each answer that carries a config is kept as the latest one, and the
 * first starts the update workers, whose intervals come from it.
 */
object WorkerTriggerObserver : Observer<ApiResponse<RemoteConfig>?> {
    @JvmStatic
    var latest: RemoteConfig? = null
        private set

    /**
     * compareAndSet lets exactly one call start the workers, even when onChanged runs on several
     * threads.
     */
    private val started = AtomicBoolean(false)

    /**
     * Built on first use; the workers start in GlobalScope, so they outlive any page.
     */
    @JvmStatic
    val workers: List<AppValue> by lazy { listOf(AppVersionsWorker(), SixHourlyWorker(), HourlyWorker()) }

    override fun onChanged(value: ApiResponse<RemoteConfig>?) {
        val data = value?.data ?: return
        latest = data
        @Suppress("OPT_IN_USAGE")
        if (started.compareAndSet(false, true)) workers.forEach { it.start(GlobalScope) }
    }
}
