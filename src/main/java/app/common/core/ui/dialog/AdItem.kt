/*
 * onPrepare runs before createBinding, and the binding is kept for subclasses; once the dialog
 * starts, its window is sized to full width at the chosen height.
 */
package app.common.core.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.core.dialog.BaseDialogFragment

/** Base of the money-task dialog: its view from [createBinding], its window [getDialogHeight] high on [getBackgroundDrawable]. */
abstract class AdItem : BaseDialogFragment() {

    /**
     * Null until onCreateView runs; only this class sets it.
     */
    var binding: ViewDataBinding? = null
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getBackgroundDrawable(): Drawable? = null

    /** Called before the view is made. */
    open fun onPrepare() {}

    /** Ends the dialog with [code] as its result. */
    fun dismissWithResult(code: Int) = setResultCode(code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs first so that a subclass can ready its state before createBinding.
        onPrepare()
        binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog is started, so sizing waits for onStart, after super.
        dialog?.window?.let { window ->
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getDialogHeight())
        }
    }
}
