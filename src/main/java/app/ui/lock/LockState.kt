package app.ui.lock

import java.util.concurrent.atomic.AtomicBoolean

/** The lock screen's state: when it was last shown and whether a showing is pending. */
class LockState private constructor() {
    @Volatile
    var lastTime = 0L

    val pending = AtomicBoolean(false)

    companion object {
        private val lockState by lazy { LockState() }

        @JvmStatic
        fun getState(): LockState = lockState
    }
}
