package app.ui.lock

import java.util.concurrent.atomic.AtomicBoolean

/** Lock-screen state kept across the action receiver: last screen time and a pending show. */
class LockState private constructor() {
    @Volatile
    var lastTime: Long = 0L
    val pending = AtomicBoolean(false)

    companion object {
        private val state = LockState()

        @JvmStatic
        fun getState(): LockState = state
    }
}
