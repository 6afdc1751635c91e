/*
 * Builds the view from onCreateContentView. In onStart, once the dialog window exists, it applies
 * the background and layout before calling onDialogStarted. Cancelling runs onCancelled after the
 * framework's own handling.
 */
package app.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

/**
 * A result dialog that builds its content from a binding and lays its window out: full width, its
 * own height and background. Pages give the content and background under either of the names they
 * use; a button's choice becomes the dialog's result code.
 */
abstract class BaseDialogFragment : app.core.dialog.BaseDialogFragment() {

    open val dialogHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * By default this and inflateBinding call each other, so a subclass must override one of them
     * or the call recurses into StackOverflowError.
     */
    open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateContentView(inflater, container)

    open fun createBackgroundDrawable(): Drawable? = null

    open fun createBackground(): Drawable? = createBackgroundDrawable()

    open fun onDialogStarted() {}

    open fun onCancelled() {}

    fun onButtonClicked(code: Int) = setResultCode(code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateContentView(inflater, container).root

    override fun onStart() {
        super.onStart()
        // No window exists when the fragment is not shown as a dialog, so both steps are skipped
        // then.
        dialog?.window?.let { window ->
            createBackground()?.let { window.setBackgroundDrawable(it) }
            // Width always fills the parent; height comes from dialogHeight, which wraps the
            // content unless overridden. A null background leaves the window's own background in
            // place.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight)
        }
        onDialogStarted()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }
}
