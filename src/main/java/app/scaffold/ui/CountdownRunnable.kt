/*
 * Each run logs the shared counter and resumes the waiting coroutine with true once the counter is
 * zero or below; above zero it only logs.
 */
package app.scaffold.ui

import app.permission.PermissionRequester
import app.util.codec.decryptBase64
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CountdownRunnable(private val counter: AtomicInteger, continuation: Continuation<Boolean?>) :
    Runnable {
    private val continuation: Continuation<Boolean?>

    init {
        this.continuation = continuation
    }

    override fun run() {
        PermissionRequester.createRequester().trace(
            decryptBase64(byteArrayOf(), 254) + counter.get()
        )
        // A continuation takes only one resume, so this runnable must not run again after the
        // counter reaches zero.
        if (counter.get() <= 0) {
            continuation.resume(true)
        }
    }
}
