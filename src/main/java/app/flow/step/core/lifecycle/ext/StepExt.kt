package app.flow.step.core.lifecycle.ext

import androidx.lifecycle.LifecycleOwner
import app.base.common.ui.fragment.runner.StepRunner
import kotlin.coroutines.Continuation

/** Adds a step of [owner]'s page to [runner]. */
fun addStep(owner: LifecycleOwner, runner: StepRunner, step: (Continuation<Boolean>) -> Unit) {
    runner.add(step)
}
