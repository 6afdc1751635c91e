/*
 * Schedules two one-time WorkManager jobs, each as unique work under its own name, with shared
 * request setup from buildRequest. scheduleAppAlive enqueues straight away and replaces any
 * earlier entry. scheduleAliveSt first asks WorkManager for the unique work's status and hands
 * that future to CheckTask, which enqueues only when no earlier entry is still unfinished. The
 * disabled flag makes both schedule methods return before touching WorkManager.
 */
package app.alive.work

import OOO0OO.oOoo0oo0.o0oo00o_2

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.common.util.concurrent.ListenableFuture

import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlin.collections.firstOrNull

import io.reactivex.rxjava3.schedulers.Schedulers

import app.bootstrap.AppSdk
import app.ui.executor.CallbackExecutor
import app.android.Components
import com.util.text.codec.cipher.StringCipher

object AliveScheduler {

    @JvmField
    var disabled = false

    /**
     * Resolved on every access, so each WorkManager lookup uses the component's context at call
     * time.
     */
    private val context: Context
        get() = Components.baseAppComponent.context()

    /**
     * Distance in seconds between [target] and the current second of the minute,
     * or [target] itself when that distance is zero.
     */
    @JvmStatic
    fun secondDelta(target: Int): Int {
        val now = Calendar.getInstance()[Calendar.SECOND]
        val diff = abs(target - now)
        // abs makes the result positive whichever side target falls on: target 10 at second 45
        // gives 35. Target 30 at second 30 gives a zero distance, so 30 is returned.
        return if (diff > 0) diff else target
    }


    @JvmStatic
    fun formatTime(cal: Calendar): String {
        val y = cal[Calendar.YEAR]
        // Calendar.MONTH is zero-based, hence the +1.
        val mo = cal[Calendar.MONTH] + 1
        val d = cal[Calendar.DAY_OF_MONTH]
        val h = cal[Calendar.HOUR_OF_DAY]
        val mi = cal[Calendar.MINUTE]
        val s = cal[Calendar.SECOND]
        // Fields are not zero-padded, so single-digit values appear as one digit.
        return "$y-$mo-$d $h:$mi:$s"
    }

    /**
     * Adds a connected-network constraint and a linear 15 s backoff to [builder];
     * a positive [initialDelaySec] also sets the initial delay.
     */
    fun buildRequest(
        builder: OneTimeWorkRequest.Builder,
        initialDelaySec: Long
    ): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // setConstraints changes the same builder, so b below still refers to the caller's
        // builder.
        builder.setConstraints(constraints)
        var b = builder
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
        // Zero or a negative value leaves WorkManager's default of no initial delay.
        if (initialDelaySec > 0) {
            b = b.setInitialDelay(initialDelaySec, TimeUnit.SECONDS)
        }
        return b
    }

    /**
     * Schedule AppAliveWork. Replaces any prior pending one.
     */
    fun scheduleAppAlive(initialDelaySec: Long) {
        if (disabled) return
        val mgr = WorkManager.getInstance(context)
        val req = buildRequest(
            OneTimeWorkRequest.Builder(AppAliveWork::class.java),
            initialDelaySec
        )
            .build()
        // REPLACE cancels any pending or running work under this name before enqueuing the new
        // request.
        mgr.enqueueUniqueWork(AppAliveWork.tagKey, ExistingWorkPolicy.REPLACE, req)
        AppSdk.AccountState.logger()
            .info(
                "${StringCipher.decryptBase64(byteArrayOf(), 64)}$initialDelaySec${StringCipher.decryptBase64(byteArrayOf(), 223)}"
            )
    }

    /**
     * Schedule AliveStWork only if no previous one is still live.
     */
    fun scheduleAliveSt(initialDelaySec: Long) {
        if (disabled) return
        val mgr = WorkManager.getInstance(context)
        val future = mgr.getWorkInfosForUniqueWork(AliveStWork.LOG_TAG)
        // The check runs once the status of the existing unique work is available.
        future.addListener(
            CheckTask(future, initialDelaySec, mgr),
            CallbackExecutor(Schedulers.io())
        )
    }

    /** Enqueues AliveStWork again unless the previous one is still unfinished. */
    class CheckTask(
        val future: ListenableFuture<List<WorkInfo>>,
        val delay: Long,
        val workManager: WorkManager,
    ) : Runnable {
        override fun run() {
            val info: WorkInfo? = try {
                // An empty list gives null, which counts as finished below.
                future.get()?.let { it.firstOrNull() }
            } catch (_: Throwable) {
                null
            }
            // isFinished is true for the succeeded, failed and cancelled states.
            val finished = info == null || info.state.isFinished
            if (!finished) {
                AppSdk.AccountState.logger()
                    .debug(
                        "${AliveStWork.LOG_TAG}${o0oo00o_2.ooOO00o0(byteArrayOf(), 42)}"
                    )
                return
            }
            val req = buildRequest(
                OneTimeWorkRequest.Builder(AliveStWork::class.java),
                delay,
            ).setConstraints(Constraints.NONE).build()
            // Because of the check above, REPLACE here only overwrites an entry that has already
            // finished.
            workManager.enqueueUniqueWork(
                AliveStWork.LOG_TAG,
                ExistingWorkPolicy.REPLACE,
                req,
            )
            AppSdk.AccountState.logger()
                .info("${o0oo00o_2.ooOO00o0(byteArrayOf(), 228)}$delay${o0oo00o_2.ooOO00o0(byteArrayOf(), 45)}")
        }
    }
}
