/*
 * Callback that attaches a pulse to the parent action's view, tied to the activity lifecycle, and
 * launches a job in the host's scope that later dismisses the host's sheet. Both go into the
 * shared refs so JobCancelConsumer can stop them.
 */
package app.scale.sheet.host

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.catalog.model.Action
import app.ui.pulse.LifecycleAnimator
import app.ui.pulse.attachPulse
import common.scope.ScopeHelper

class SheetDismissConsumer<T>(
    val sheetHost: SetupBottomSheetAction,
    val dialogRef: Ref.ObjectRef<LifecycleAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>,
) : Action<Boolean> {
    override fun accept(p: Boolean) {
        val view = sheetHost.parentAction.view
        dialogRef.element = view.attachPulse(sheetHost.parentAction.activity.lifecycle)
        jobRef.element = ScopeHelper.scopeOf(sheetHost.parentAction.bottomSheetHost).launch {
            // close the sheet after five seconds
            delay(5000)
            // Reads the host's sheet when the delay ends, so it dismisses whichever sheet is held
            // at that moment.
            sheetHost.parentAction.bottomSheetHost.sheet?.dismiss()
        }
    }
}
