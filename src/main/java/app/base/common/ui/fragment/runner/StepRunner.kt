/*
 * An empty list completes at once. A step that never resumes leaves start suspended until its
 * coroutine is cancelled, which throws CancellationException and runs neither callback.
 */
package app.base.common.ui.fragment.runner

import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs its steps one after another: each step gets a continuation and the next one starts once it
 * is resumed. A step resumed with false cancels the rest ([onCancel]); after the last, [onComplete].
 */
class StepRunner(var name: String?) {

    var onComplete: Runnable? = null

    var onCancel: Runnable? = null

    private val steps = ArrayList<(Continuation<Boolean>) -> Unit>()

    fun add(step: (Continuation<Boolean>) -> Unit) {
        steps.add(step)
    }

    suspend fun start() {
        for (step in steps) {
            // Resuming the same continuation twice throws IllegalStateException.
            val goOn = suspendCancellableCoroutine<Boolean> { step(it) }
            if (!goOn) {
                onCancel?.run()
                return
            }
        }
        onComplete?.run()
    }
}
