/*
 * Queues one run of NotifyUpdateWork under a fixed unique name, optionally after a delay given in
 * seconds, so at most one such request is pending.
 */
package app.notify

import OOO0OO.oOoo0oo0.StringDecoder
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.android.Components
import com.mc.cpyr.camera.service.NotifyUpdateWork
import java.util.concurrent.TimeUnit

object NotifyScheduler {
    private val context: Context get() = Components.baseAppComponent.context()

    @JvmStatic
    fun scheduleUpdate(delaySeconds: Long) {
        val work = OneTimeWorkRequestBuilder<NotifyUpdateWork>()
            .apply {
                // A zero or negative delay skips setInitialDelay, so the work may run as soon as
                // WorkManager allows.
                if (delaySeconds > 0) {
                    setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                }
            }
            .build()
        // REPLACE cancels any pending request under this name, so scheduleUpdate(60) followed by
        // scheduleUpdate(0) leaves only the immediate run.
        WorkManager.getInstance(context).enqueueUniqueWork(
            StringDecoder.decode(byteArrayOf(), 33),
            ExistingWorkPolicy.REPLACE,
            work
        )
    }
}
