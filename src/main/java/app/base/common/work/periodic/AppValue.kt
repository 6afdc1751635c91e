/*
 * Counts rounds from 0, and a disabled round still advances the count. If doWork throws, the loop
 * and its job end.
 */
package app.base.common.work.periodic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 周期任务: 第 i 次运行前等待 [durationOf], 启用时执行 [doWork] 并把结果交给 [onResult]
 */
abstract class AppValue {

    open fun isEnabled(): Boolean = true

    /** 第 [i] 次运行前的等待 (毫秒) */
    abstract fun durationOf(i: Int): Long

    abstract suspend fun doWork(): Boolean

    open fun onResult(result: Boolean) {}

    /** 在 [scope] 中反复运行, 直到 scope 取消 */
    fun start(scope: CoroutineScope): Job = scope.launch {
        var i = 0
        while (isActive) {
            // If durationOf(i) = 1000 * (i + 1), the waits are 1 s, 2 s, 3 s and so on; a zero or
            // negative wait returns at once.
            delay(durationOf(i))
            if (isEnabled()) {
                onResult(doWork())
            }
            i++
        }
    }
}
