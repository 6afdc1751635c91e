/*
 * Bridges a two-argument callback into a suspended coroutine, resuming it with the second argument
 * cast to Boolean.
 */
package ad.delay

import app.catalog.model.BiAction
import kotlin.coroutines.Continuation

/**
 * 布尔结果回调接口实现
 * 处理加载结果回调并恢复协程
 *
 * @param continuation 协程续体，用于异步操作结果回传
 */
class BooleanResumeCallback<T,O>(private val continuation: Continuation<Boolean>) : BiAction<T,O> {
    override fun accept(fragment: T, result: O) {
            // 恢复协程并返回加载结果
            continuation.resumeWith(Result.success(result as Boolean))
    }
}
