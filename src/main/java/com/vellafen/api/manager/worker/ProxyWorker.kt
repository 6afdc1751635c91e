/*
 * Runs a Flag check in the background through WorkManager and keeps it recurring. enqueueDelayed
 * queues a one-time request that carries the Flag class name in its input data and uses that name
 * as the unique work name. doWork reads a class name back, creates the Flag by reflection, awaits
 * its value and stores it in isEnabled. Its finally block then calls scheduleAfter for the same
 * class, and cancelUniqueWork stops the cycle under that name.
 */
package com.vellafen.api.manager.worker

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import java.util.concurrent.TimeUnit

import app.file.Logger
import app.cache.file.AppContext
import app.catalog.model.Action
import app.value.flag.Flag
import app.security.strings.cipher.impl.StringCipher
import shared.strings.StringDecoder

class ProxyWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    // Instantiates the Flag subclass named in the input data, evaluates it and
    // schedules the next run while the flag stays enabled and the work was not stopped.
    override suspend fun doWork(): Result {
        // Declared outside the try so the finally block can see it; it stays null when loading or
        // creating the class fails, and then nothing is rescheduled.
        var flag: Flag? = null
        try {

            val className = inputData.getString(StringDecoder.decode(byteArrayOf(), 223))
            if (className.isNullOrEmpty()) {
                Logger.log(StringCipher.decrypt(byteArrayOf(), 243), StringCipher.decrypt(byteArrayOf(), 170))
            } else {
                // An unknown class name throws here, and the catch leads to a failure result.
                val gotClass = Class.forName(className)
                val targetClass = Flag::class.java
                if (!targetClass.isAssignableFrom(gotClass)) {
                    Logger.log(
                        StringDecoder.decode(byteArrayOf(), 25),
                        StringDecoder.decode(byteArrayOf(), 176) + gotClass + StringDecoder.decode(byteArrayOf(), 83)
                    )
                } else {
                    // This needs a no-argument constructor; otherwise the exception is caught and
                    // the run fails without rescheduling.
                    val instance = gotClass.newInstance()
                    if (instance is Flag) {
                        flag = instance
                    }
                    if (flag == null) {
                        Logger.log(StringCipher.decrypt(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 89))
                    } else {
                        val result = flag.awaitValue()
                        Logger.log(StringDecoder.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 107) + result)
                        flag.isEnabled = result
                        // The finally block still runs after this return, so the next run is
                        // queued whenever isEnabled is true afterwards.
                        return if (result) Result.success() else Result.failure()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            flag?.run {
                if (isEnabled && !isStopped) {
                    val priority = this.priority(true)
                    // Adding one means a duration of 0 still gives a 1 ms delay, since
                    // enqueueDelayed reads the delay as milliseconds.
                    scheduleAfter(javaClass, durationOf(priority) + 1)
                }
            }
        }

        return Result.failure()
    }

    companion object {
        private val TAG = StringCipher.decrypt(byteArrayOf(), 45)
        private val ERROR_TAG = StringCipher.decrypt(byteArrayOf(), 174)

        /**
         * modify lets callers add constraints before the builder is built; scheduleAfter passes an
         * empty one, so its runs have no constraints.
         */
        fun <T : Flag> enqueueDelayed(clazz: Class<T>, delay: Long, modify: Action<Constraints.Builder>) {
            val dataBuilder = Constraints.Builder()
            modify.accept(dataBuilder)
            val input = dataBuilder.build()

            val quality = clazz.name
            Logger.log(
                StringCipher.decrypt(byteArrayOf(), 134),
                StringDecoder.decode(byteArrayOf(), 44) + quality + StringCipher.decrypt(byteArrayOf(), 158) + delay
            )

            val data = workDataOf(Pair(StringCipher.decrypt(byteArrayOf(), 134), quality))
            val builder = OneTimeWorkRequestBuilder<ProxyWorker>()
                .setConstraints(input)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.SECONDS)
                .setInputData(data)
            val workRequest = builder.build()
            // REPLACE with the class name as key keeps at most one pending run per Flag class, and
            // enqueuing again restarts the delay.
            WorkManager.getInstance(AppContext.requireApplication())
                .enqueueUniqueWork(quality, ExistingWorkPolicy.REPLACE, workRequest)
        }

        fun <T : Flag> scheduleAfter(clazz: Class<T>, delay: Long) {
            enqueueDelayed(clazz, delay) {
            }
        }

        fun <T : Flag> cancelUniqueWork(clazz: Class<T>) {
            val quality = clazz.name
            Logger.log(StringCipher.decrypt(byteArrayOf(), 236), StringCipher.decrypt(byteArrayOf(), 13) + quality)
            // This uses the same class-name key as enqueueDelayed, so it removes the pending run
            // that the finally block queued.
            WorkManager.getInstance(AppContext.requireApplication()).cancelUniqueWork(quality)
        }
    }
}
