/*
 * Builds and shows a bottom sheet anchored to the parent action's view, with this action as owner
 * of its click and callback handlers. Two refs created on each call are shared: the dismiss
 * consumer fills them with the pulse animator and close job it starts, and the cancel consumer
 * later stops and cancels them. The built sheet is then stored on the host so the next call and
 * onDismiss can close it.
 */
package app.scale.sheet.host

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.ui.item.row.ImageItemFactory
import app.ui.listener.ConfirmCallbacks
import app.ui.listener.Holder
import app.ui.pulse.LifecycleAnimator
import app.android.Components
import app.widget.popup.sheet.BottomSheet
import net.rmkandroidrza.dwuctsalgebra.R

class SetupBottomSheetAction(
    val parentAction: ShowSheetAction,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Both refs start empty and are filled only once the dismiss consumer runs.
        val lifecycleAnimator = Ref.ObjectRef<LifecycleAnimator?>()
        lifecycleAnimator.element = null
        val closeJob = Ref.ObjectRef<Job?>()
        closeJob.element = null
        // Closes the previous sheet before the host's reference is overwritten below.
        parentAction.bottomSheetHost.sheet?.dismiss()
        val owner = parentAction.bottomSheetHost
        val activity = parentAction.activity
        val view = parentAction.view
        val clickAction = ThrottledClickListener(this)
        val dismissConsumer = SheetDismissConsumer<Boolean>(this, lifecycleAnimator, closeJob)
        val cancelConsumer = JobCancelConsumer<Boolean>(lifecycleAnimator, closeJob)
        val builder = BottomSheet.Builder()
        builder.setAnchorView(view)
        builder.setOffset(0)
        // 8dp converted to pixels
        val resources = Components.baseAppComponent.context().resources
        // Rounded to whole pixels, e.g. density 2.75 gives 22.0 + 0.5, truncated to 22.
        builder.setMarginStart((resources.displayMetrics.density * 8.0f + 0.5f).toInt())
        val resources1 = Components.baseAppComponent.context().resources
        builder.setMarginEnd((resources1.displayMetrics.density * 8.0f + 0.5f).toInt())
        builder.options.cancelable = false
        builder.setDraggable(true)
        builder.setCallbacks(ConfirmCallbacks(dismissConsumer, cancelConsumer))
        builder.setClickHolder(Holder(clickAction))
        builder.setIcon(ImageItemFactory(R.drawable.ly_))
        val sheet = builder.build(activity)
        sheet.show(activity)

        owner.sheet = sheet
    }
}
