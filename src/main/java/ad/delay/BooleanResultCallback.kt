/*
 * Resumes a suspended coroutine with a two-argument callback's second value cast to Boolean.
 */
package ad.delay

import app.catalog.model.BiAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BooleanResultCallback<T, O>(val continuation: Continuation<Boolean>) :
    BiAction<T, O> {
    override fun accept(t: T, o: O) {
        continuation.resume(o as Boolean)
    }

}
