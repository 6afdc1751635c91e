package app.news.baidu.impl

import app.ui.components.SessionInfo
import app.catalog.model.Action
import app.catalog.model.CpuResponse as CodedValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the result delivered to accept().
class ResumeCallback<T>(val continuation: Continuation<CodedValue<List<SessionInfo>>>) : Action<Any?> {
    override fun accept(result: Any?) {
        continuation.resume(result as CodedValue<List<SessionInfo>>)
    }
}
