/*
 * view shows the dialog under tag through showForResult and passes each code it emits to onResult,
 * on whatever thread emits it.
 */
package lib.wallpaper.core.base.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.dialog.BaseDialogFragment

/** Shows a page's result dialogs, handing each dialog's result code to the page's callback. */
class ConfirmDialogHelper(val fragment: Fragment) {

    fun view(dialog: BaseDialogFragment, manager: FragmentManager, tag: String, onResult: (Int) -> Unit) {
        dialog.showForResult(manager, tag).subscribe { onResult(it) }
    }
}
