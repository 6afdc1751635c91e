/*
 * Runs a WorkManager job that keeps a stored daily counter and broadcasts an event each time the
 * counter advances. A background coroutine reads the record under countKey. A missing record or a
 * zero count is stored as 1. Otherwise the count rises by one only once the current time is past
 * 01:00:01 on the day after the record's time. Each run then completes with success and asks
 * AliveScheduler to run it again at 01:00:01 tomorrow.
 */
package com.tz.gg.appproxy.wk

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.bootstrap.EventBroadcaster
import app.alive.work.AliveScheduler
import app.alive.work.AliveScheduler.formatTime
import app.file.Logger
import com.base.core.kit.store.record.AppLogger
import com.google.common.util.concurrent.ListenableFuture
import com.text.codec.cipher.impl.StringCipher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import runtime.strings.StringDecoder
import java.util.Calendar

class AppAliveWork(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    companion object {
        @JvmField
        val tagKey: String = ByteArray(1).apply {
            // With a one-byte array this loop has no iterations, so only the xor on byte 0 sets
            // the value.
            for (i in size - 1 downTo 1) {
                this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
            }
            this[0] = (this[0].toInt() xor 19).toByte()
        }.let { String(it, Charsets.UTF_8) }

        @JvmField
        val countKey: String = ByteArray(1).apply {
            for (i in size - 1 downTo 1) {
                this[i] = (this[i].toInt() xor this[i - 1].toInt()).toByte()
            }
            this[0] = (this[0].toInt() xor 94).toByte()
        }.let { String(it, Charsets.UTF_8) }

        /**
         * This is a getter, so Logger.forTag runs on every access instead of being cached.
         */
        private val log: Logger.LogSinkProvider
            get() = Logger.forTag(tagKey)
    }

    /**
     * The returned future stays pending until completer.set is called inside the coroutine.
     */
    override fun startWork(): ListenableFuture<ListenableWorker.Result> = CallbackToFutureAdapter.getFuture { completer ->
        GlobalScope.launch(Dispatchers.IO) {
            log.writeDebug(StringDecoder.decode(byteArrayOf(), 0))
            val data = AppLogger.readRecord(countKey)
            val now = Calendar.getInstance()
            // A missing record and a count of zero are both handled as the first run.
            if (data == null || data.count == 0) {
                log.writeDebug("${StringDecoder.decode(byteArrayOf(), 216)}${data?.count})")
                EventBroadcaster.broadcast(StringCipher.decode(byteArrayOf(), 119))
                AppLogger.writeRecord(countKey, 1)
            } else {
                val startTime = Calendar.getInstance().apply { timeInMillis = data.timeMillis }
                // the next count is due at 01:00:01 of the day after the recorded time
                val endTime = Calendar.getInstance().apply {
                    timeInMillis = data.timeMillis
                    // For example, a record at 10 March 23:30 gives 11 March 01:00:01, so a run at
                    // 11 March 00:30 leaves the count unchanged.
                    add(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.HOUR_OF_DAY, 1)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 1)
                    set(Calendar.MILLISECOND, 0)
                }
                log.write("${formatTime(startTime)}${StringCipher.decode(byteArrayOf(), 60)}${formatTime(endTime)}${StringCipher.decode(byteArrayOf(), 105)}${formatTime(now)}")
                // The comparison is strict, so a run at exactly endTime does not advance the
                // count.
                if (now.after(endTime)) {
                    log.writeDebug("${StringCipher.decode(byteArrayOf(), 165)}${data.count}${StringDecoder.decode(byteArrayOf(), 211)}${data.count + 1})")
                    EventBroadcaster.broadcast(StringCipher.decode(byteArrayOf(), 98))
                    AppLogger.writeRecord(countKey, data.count + 1)
                } else {
                    log.writeError("${StringDecoder.decode(byteArrayOf(), 214)}${data.count})")
                }
            }
            // Success is reported before rescheduling, so the result does not depend on the
            // scheduling step.
            completer.set(ListenableWorker.Result.success())

            // Milliseconds are not reset here. At 15 Jan 14:00 the target is 16 Jan 01:00:01,
            // about 11h0m1s away.
            val tomorrowOneAmTime = Calendar.getInstance().apply {
                set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH], 1, 0, 1)
                add(Calendar.DAY_OF_MONTH, 1)
            }
            val delay = tomorrowOneAmTime.timeInMillis - System.currentTimeMillis()
            log.writeDebug("${StringDecoder.decode(byteArrayOf(), 56)}${formatTime(tomorrowOneAmTime)}${StringCipher.decode(byteArrayOf(), 70)}${delay / 1000 / 60 / 60}:${delay / 1000 / 60 - delay / 1000 / 60 / 60 * 60}:${delay / 1000 - delay / 1000 / 60 * 60})")
            // The delay is passed in whole seconds, and integer division drops the remainder.
            AliveScheduler.scheduleAppAlive(delay / 1000)
        }
        // The resolver's return value serves only as the future's debug label.
        tagKey
    }
}
