package app.ui.executor

import oOOooOO.oO0ooooo.oO0ooooo.o0000oO0.oooo00OO_2
import java.util.concurrent.Executor

/**
 * Executor that hands each runnable over to its target.
 * 将每个 Runnable 交给目标去执行。
 */
class CallbackExecutor(val target: oooo00OO_2) : Executor {
    override fun execute(runnable: Runnable) {
        target.o0000oO0(runnable)
    }
}
