/*
 * Base for dialog fragments that take their content from a data binding, stretch to full width and
 * run a hook when they close. onCreateView keeps the binding from createBinding and shows its
 * root. onStart sizes the window to full width by height and applies an optional background.
 * onDismiss calls onDialogHidden after the base class has handled the dismissal.
 */
package app.common.ui.core.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.dialog.BaseDialogFragment

/** Base of the full-width vest dialogs: its view from [createBinding], its window [height] and [backgroundDrawable]. */
abstract class BaseDialog : BaseDialogFragment() {

    var binding: ViewDataBinding? = null
        private set

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val backgroundDrawable: Drawable?
        get() = null

    /**
     * A null result leaves the fragment with no view, because onCreateView reads the root through
     * a safe call.
     */
    abstract fun createBinding(parent: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    /** Called once the dialog has gone. */
    open fun onDialogHidden() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a subclass's height and background are applied again when the
        // fragment returns; a missing dialog or window skips both.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            backgroundDrawable?.let { window.setBackgroundDrawable(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismiss work, so the dialog is already closing when the hook fires.
        onDialogHidden()
    }
}
