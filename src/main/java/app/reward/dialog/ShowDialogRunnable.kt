/*
 * Holds a dialog, fragment manager, tag and callback until run is called, then shows the dialog
 * and passes each emitted result to the callback.
 */
package app.reward.dialog

import androidx.fragment.app.FragmentManager
import app.core.dialog.BaseDialogFragment
import io.reactivex.rxjava3.kotlin.subscribeBy

class ShowDialogRunnable(val dialog: BaseDialogFragment,
                         val fragmentManager: FragmentManager,
                         val tag: String,
                         val callback: (Int) -> Unit) : Runnable {
    override fun run() {
        // The dialog is shown only when run is invoked, so its timing is set by whoever executes
        // this Runnable.
        dialog.showForResult(fragmentManager, tag).subscribeBy(onNext = { callback.invoke(it) })
    }
}
