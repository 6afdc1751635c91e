/*
 * Starts a delayed coroutine for each timeout and shares an atomic flag with the caller, so either
 * the timeout or the caller's own completion wins, never both.
 */
package app.base.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 在 [scope] 中计时: 到时仍未 [TimeoutJob.resolved] 则执行超时动作
 */
class TimeoutScope(private val scope: CoroutineScope) {

    class TimeoutJob {
        /**
         * Setting this true before the delay ends stops onTimeout, and compareAndSet lets whoever
         * finishes tell whether it won.
         */
        val resolved = AtomicBoolean(false)
        var job: Job? = null

        fun cancel() {
            job?.cancel()
        }
    }

    fun timeoutBlock(timeoutMs: Long, onTimeout: Runnable): TimeoutJob {
        val timeoutJob = TimeoutJob()
        timeoutJob.job = scope.launch {
            delay(timeoutMs)
            // Example: timeoutBlock(5000, r) with nothing resolved flips the flag after 5000 ms
            // and runs r; cancel() or an earlier flip skips r.
            if (timeoutJob.resolved.compareAndSet(false, true)) {
                onTimeout.run()
            }
        }
        return timeoutJob
    }
}
