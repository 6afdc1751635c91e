/*
 * Callback that ignores its Boolean and stops the pulse animator and cancels the close job held in
 * the shared refs, each only if set.
 */
package app.scale.sheet.host

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.catalog.model.Action
import app.ui.pulse.LifecycleAnimator

class JobCancelConsumer<T>(
    val dismissRef: Ref.ObjectRef<LifecycleAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>,
) : Action<Boolean> {
    override fun accept(p: Boolean) {
        dismissRef.element?.stopAnimation()
        jobRef.element?.cancel()
    }
}
