/*
 * Adapts an SDK-style accept callback into a coroutine resume, passing the received value straight
 * to a waiting continuation.
 */
package app.news.baidu.impl

import app.ui.components.SessionInfo

class CpuResponse<T>(
    private val continuation: kotlin.coroutines.Continuation<in app.catalog.model.CodedValue<List<SessionInfo>>>
) : app.catalog.model.Action<Any> {
    override fun accept(data: Any) {
        // Data that is not a CodedValue throws ClassCastException here, before the continuation is
        // resumed.
        val value = data as app.catalog.model.CodedValue<List<SessionInfo>>
        continuation.resumeWith(Result.success(value))
    }
}
