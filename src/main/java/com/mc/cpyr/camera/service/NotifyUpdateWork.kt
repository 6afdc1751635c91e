/*
 * When WorkManager runs this job, it starts NotifyService with an explicit intent from the
 * application context and reports success at once.
 */
package com.mc.cpyr.camera.service

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notify.NotifyService

/** Brings the foreground notification up to date: starts (or restarts) [NotifyService]. */
class NotifyUpdateWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Returns success without waiting for the service, so WorkManager will not retry this job.
     */
    override fun doWork(): Result {
        NotifyService.startService(applicationContext, Intent(applicationContext, NotifyService::class.java))
        return Result.success()
    }
}
