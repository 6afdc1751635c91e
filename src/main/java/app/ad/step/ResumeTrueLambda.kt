/*
 * Turns an Int callback into a coroutine resume: whatever value arrives, the continuation is
 * resumed with true.
 */
package app.ad.step

import kotlin.coroutines.Continuation

internal class ResumeTrueLambda internal constructor(val continuation: Continuation<Any?>) :
    (Int) -> Unit {

    override operator fun invoke(value: Int) {
        continuation.resumeWith(Result.success(true))
    }
}
