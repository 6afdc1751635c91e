package app.navigation2

import android.os.SystemClock
import kotlin.math.abs

class ElapsedTimer {
    @JvmField
    var startedAt: Long = 0

    val elapsed: Long
        get() {
            if (startedAt == 0L) {
                return -1
            }
            val now = SystemClock.elapsedRealtime()
            return abs(startedAt - now)
        }

    fun markStart(): Long {
        startedAt = SystemClock.elapsedRealtime()
        return startedAt
    }

    // Restarts the timer and returns the elapsed time once more than max has passed, else -1
    fun throttle(max: Long): Long {
        val elapsed = elapsed
        if (elapsed == -1L || elapsed > max) {
            markStart()
            return Math.max(elapsed, 0L)
        }
        return -1
    }
}
