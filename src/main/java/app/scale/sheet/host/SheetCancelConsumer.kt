package app.scale.sheet.host

import kotlin.jvm.internal.Ref
import app.catalog.model.Action
import app.ui.pulse.LifecycleAnimator

class SheetCancelConsumer<T>(
    val ref: Ref.ObjectRef<LifecycleAnimator?>,
) : Action<Boolean> {
    override fun accept(p: Boolean) {
        ref.element?.stopAnimation()
    }
}
