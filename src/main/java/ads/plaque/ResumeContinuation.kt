package ads.plaque

import app.catalog.model.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with true whenever a value is delivered.
class ResumeContinuation<T>(val continuation: Continuation<Boolean>) : Action<Any?> {

    override fun accept(result: Any?) {
        continuation.resume(true)
    }
}
