/*
 * The view is the root of createBinding; onStart sizes the window, and onDismissed runs after the
 * parent's own dismissal handling.
 */
package app.common.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/** A dialog built from a binding: full width, [getWrapContentHeight] high, on its own background; [onDismissed] once it is gone. */
abstract class BaseDialogFragment : app.core.dialog.BaseDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    open fun getWrapContentHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun createBackground(): Drawable? = null

    open fun onDismissed() {}

    /**
     * Delegates to DialogFragment.show, which adds the fragment through a transaction on manager
     * under tag.
     */
    fun showDialog(manager: FragmentManager, tag: String) = show(manager, tag)

    /**
     * Always non-null, since a binding always has a root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            createBackground()?.let { window.setBackgroundDrawable(it) }
            // MATCH_PARENT width with the chosen height, set in onStart because the window only
            // exists once the dialog is shown.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getWrapContentHeight())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so any handling in the parent is already done.
        onDismissed()
    }
}
