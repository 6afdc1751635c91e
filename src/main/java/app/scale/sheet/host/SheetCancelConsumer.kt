/*
 * Callback that ignores its Boolean and stops the animation of the referenced Holder, if one is
 * set.
 */
package app.scale.sheet.host

import kotlin.jvm.internal.Ref
import app.catalog.model.Action
import app.ui.listener.Holder

class SheetCancelConsumer<T>(
    val ref: Ref.ObjectRef<out Holder?>,
) : Action<Boolean> {
    override fun accept(p: Boolean) {
        ref.element?.stopAnimation()
    }
}
