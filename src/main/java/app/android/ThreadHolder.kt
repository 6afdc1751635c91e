/*
 * Holds one lazily created HandlerThread that is started on first access through
 * workerThread.value.
 */
package app.android

import android.os.HandlerThread

object ThreadHolder {
    /**
     * single thread
     */
    val workerThread = lazy {
        HandlerThread("work:handler").apply {
            start()
        }
    }
}
