package app.ui.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/**
 * Executor that hands each runnable over to its target.
 * 将每个 Runnable 交给目标去执行。
 */
class CallbackExecutor(val target: Scheduler) : Executor {
    override fun execute(runnable: Runnable) {
        target.scheduleDirect(runnable)
    }
}
