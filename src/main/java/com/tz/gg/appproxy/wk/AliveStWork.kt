/*
 * Runs as a WorkManager worker that walks through a fixed list of messages, broadcasting one per
 * run and then scheduling its own next run. startWork logs and hands control to WorkBlock through
 * CallbackToFutureAdapter, and WorkBlock does the work in a coroutine that completes the returned
 * future. The current message index and the time of the last send live in AppSdk preferences, so
 * each run picks up where the previous one stopped. At index 0 the run first waits for an initial
 * delay counted from the app start time. Once the index reaches the last message it stays there,
 * and no further run is scheduled from here.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.bootstrap.EventBroadcaster
import app.alive.work.AliveScheduler
import com.appkit.core.main.time.StartTimeHolder
import app.file.Logger
import app.bootstrap.AppSdk
import com.base.lib.crypto.core.ByteCipher
import com.debug.tools.core.log.flags.LogSwitch
import com.google.common.util.concurrent.ListenableFuture
import com.strings.keyed.core.KeyedDecoder
import com.strings.text.core.impl.TextDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.abs
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.concurrent.futures.CallbackToFutureAdapter
import support.strings.StringDecoder

class AliveStWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    companion object {
        val LOG_TAG = String(byteArrayOf().also { ByteCipher.decodeInPlace(it, 166) }, Charsets.UTF_8)
        private val WORK_NAME = StringDecoder.decode(byteArrayOf(), 2) + LOG_TAG
        private val PREF_INDEX_KEY = byteArrayOf().let { KeyedDecoder.decodeString(it, 121, it, Charsets.UTF_8) }
        private val PREF_TIME_KEY = byteArrayOf().let { KeyedDecoder.decodeString(it, 247, it, Charsets.UTF_8) }

        /**
         * Indexed by the stored position; its seven entries line up with the seven entries of
         * DELAYS.
         */
        private val MESSAGES = arrayOf(
            StringDecoder.decode(byteArrayOf(), 120),
            TextDecoder.decode(byteArrayOf(), 218),
            StringDecoder.decode(byteArrayOf(), 42),
            TextDecoder.decode(byteArrayOf(), 10),
            TextDecoder.decode(byteArrayOf(), 239),
            TextDecoder.decode(byteArrayOf(), 129),
            StringDecoder.decode(byteArrayOf(), 192)
        )

        // Delays in seconds, one per message index
        private val DELAYS = LongArray(7)

        /**
         * A getter, so a tagged logger is fetched on every access rather than stored.
         */
        private val logger get() = Logger.withTag(WORK_NAME)
    }

    override fun startWork(): ListenableFuture<Result> {
        logger.logScreen(LOG_TAG + " " + run {
            // Decode the text bytes in place
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (249 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        })
        // The future is completed later from WorkBlock's coroutine, not before this returns.
        return CallbackToFutureAdapter.getFuture(WorkBlock)
    }

    /**
     * A single shared resolver. The object returned from attachCompleter is used by
     * CallbackToFutureAdapter only as a debug label.
     */
    object WorkBlock : Resolver<ListenableWorker.Result> {
        override fun attachCompleter(completer: Completer<ListenableWorker.Result>): Any {

            // Launching lets attachCompleter return at once. Each branch below calls completer.set
            // before returning.
            GlobalScope.launch {
                val delays = DELAYS
                val simState = AppSdk
                // When no index has been stored yet, this defaults to 0, which means the first
                // run.
                val pos = simState.getPrefs().getInt(PREF_INDEX_KEY, 0)
                simState.putLong(PREF_TIME_KEY, 0)

                if (pos == 0) {
                    // If the start time is missing or is not a Long, the cast throws and 0 is
                    // used, so the elapsed time is large and the wait is skipped.
                    val now = try {
                        StartTimeHolder.getInstance().value() as Long
                    } catch (ex: Exception) {
                        0L
                    }
                    val expectedPast = delays[0]

                    // Wait until the first delay has passed since the start time
                    val diff = (abs(System.currentTimeMillis() - now) - expectedPast * 1000)
                    if (diff < 0) {
                        completer.set(ListenableWorker.Result.Success())
                        logger.logEvent(TextDecoder.decode(byteArrayOf(), 11))
                        // The +1 rounds up, so the next run lands after the delay rather than just
                        // before it. For diff = -40000 this gives 41 s.
                        AliveScheduler.scheduleAliveSt(abs(diff) / 1000 + 1)
                        return@launch
                    }
                }

                // A stored index outside the array ends the run successfully without sending
                // anything.
                val message = MESSAGES.getOrNull(pos)
                if (message == null) {
                    completer.set(ListenableWorker.Result.Success())
                    logger.logEvent(StringDecoder.decode(byteArrayOf(), 222) + pos)
                    return@launch
                }

                // SEND AN ALIVE MESSSAGE
                EventBroadcaster.dispatchToAll(TextDecoder.decode(byteArrayOf(), 204),
                    mapOf(Pair(StringDecoder.decode(byteArrayOf(), 66), message)))

                val now = System.currentTimeMillis()
                simState.storeLong(PREF_TIME_KEY, now)
                val log = logger
                val builder = StringBuilder()
                builder.append(LOG_TAG)
                KeyedDecoder.appendDecoded(byteArrayOf(), 251, builder, pos)
                log.logScreen(builder.append(TextDecoder.decode(byteArrayOf(), 49)).append(message).toString())

                // Success is reported before the next run is scheduled, so the steps below run
                // after the work already counts as done.
                completer.set(ListenableWorker.Result.Success())


                // Example: pos 3 becomes 4. At pos 6, the last index, the value stays 6, so
                // nothing below runs.
                val nextState = (pos + 1).coerceAtMost(MESSAGES.lastIndex)
                if (nextState != pos) {
                    simState.putInt(PREF_INDEX_KEY, nextState)
                    // DELAYS holds offsets from a common start, so the gap is their difference.
                    // Example: 600 and 1800 give 1200 s.
                    val nextInSeconds = delays[nextState] - delays[pos]

                    if (LogSwitch.isEnabled(1)) {
                        Logger.logString(run {
                            // Decode the text bytes in place
                            val bytes = ByteArray(13)
                            // Walks backwards so that each byte is combined with its predecessor
                            // before that predecessor is itself changed.
                            for (i in 12 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (59 xor bytes[0].toInt()).toByte()
                            String(bytes, Charsets.UTF_8)
                        } + " " +
                                AliveScheduler.formatTime(Calendar.getInstance().also {
                                    // Logs the planned time of the next run: the send time plus
                                    // the gap.
                                    it.timeInMillis = now + nextInSeconds * 1000
                                }))
                    }

                    AliveScheduler.scheduleAliveSt(nextInSeconds)
                }
            }
            return LOG_TAG
        }
    }


}
