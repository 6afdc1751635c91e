/*
 * Resumes a suspended coroutine with a popup's Boolean result after logging an event under the
 * current scene key.
 */
package ad.delay

import app.catalog.model.BiAction
import app.storage.scan.EventLog
import app.text.codec.core.TextDecoder
import util.codec.StringDecoder
import kotlin.coroutines.Continuation

/**
 * 弹窗结果回调类
 * 用于接收弹窗结果，记录事件后恢复协程
 */
class PopupResultCallback<T, O>(
    private val fragmentHolder: FragmentHolder,
    private val continuation: Continuation<Boolean>
) : BiAction<T, O> {
    override fun accept(fragment: T, result: O) {
        EventLog.logEvent(
            fragmentHolder.`this$0`.viewModel.request.sceneKey,
            mapOf(
                StringDecoder.decode(byteArrayOf(), 81) to TextDecoder.decode(byteArrayOf(), 151),
            )
        )
        // Resumes only after logging, so the event is recorded before the caller continues; a
        // non-Boolean result fails the cast.
        continuation.resumeWith(Result.success(result as Boolean))
    }
}
