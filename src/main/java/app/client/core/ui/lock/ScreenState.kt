/*
 * One lazily made instance is shared by every caller; only screenActive is atomic, while
 * initialized and lastStateChange are plain fields that any caller may write.
 */
package app.client.core.ui.lock

import java.util.concurrent.atomic.AtomicBoolean

/** The screen state that the lock-tap listener reads: computed once, then kept. */
class ScreenState private constructor() {
    var initialized = false
    val screenActive = AtomicBoolean(false)
    var lastStateChange = 0L

    companion object {
        private val shared by lazy { ScreenState() }

        @JvmStatic
        fun getInstance(): ScreenState = shared
    }
}
