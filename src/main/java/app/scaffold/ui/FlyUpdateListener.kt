/*
 * Resumes the waiting coroutine with the accepted value cast to Boolean?; a non-null non-Boolean
 * throws ClassCastException.
 */
package app.scaffold.ui

import app.catalog.model.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FlyUpdateListener<T>(private val continuation: Continuation<Boolean?>) : Action<T?> {
    @Throws(Exception::class)
    override fun accept(t: T?) {
        continuation.resume(t as Boolean?)
    }
}
