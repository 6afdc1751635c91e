/*
 * Schedules a one-time NetworkUpdate job through WorkManager, with an optional delay in seconds.
 * Requests are enqueued as unique work under a fixed name with REPLACE, so a new call supersedes
 * any pending request.
 */
package app.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import app.android.Components
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import vendor.strings.StringDecoder
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * 调度一次性的网络更新任务
 */
object NetworkUpdateScheduler {
    /**
     * The context is read from the app component on every access, so that component must be ready
     * before scheduling.
     */
    private val context: Context get() =
        Components.baseAppComponent.context()

    @JvmField
    @Volatile
    var enabled = true;

    @JvmStatic
    fun scheduleNetworkUpdate(delaySeconds: Long) {
        var builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A zero or negative delay leaves the request without an initial delay.
        if (delaySeconds > 0) {
            builder = builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        builder.addTag(StringDecoder.decode(byteArrayOf(), 203))
        val request = builder.build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                StringDecoder.decode(byteArrayOf(), 234),
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

}
