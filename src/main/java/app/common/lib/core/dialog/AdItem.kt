/*
 * Base for dialog fragments that build their content from a data binding and size their window on
 * start. onCreateView asks the subclass for the binding and keeps it. onViewCreated then runs
 * initData once the view exists, and onStart applies the optional background and the width, with
 * the height following the content.
 */
package app.common.lib.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.core.dialog.BaseDialogFragment

/** Base of the red-packet dialog: its view from [createBinding], its window [dialogWidth] wide on [backgroundDrawable]. */
abstract class AdItem : BaseDialogFragment() {

    /**
     * Set only by onCreateView, so outside code can read it but not replace it.
     */
    var binding: ViewDataBinding? = null
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun backgroundDrawable(): Drawable? = null

    open fun dialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun initData() {}

    /** Ends the dialog with [code] as its result. */
    fun dismissWithResult(code: Int) = setResultCode(code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has handled the new view, so subclasses can read binding and
        // its views inside initData.
        initData()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is showing, so sizing waits for onStart; a null
        // dialog or window skips it.
        dialog?.window?.let { window ->
            backgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            // With no drawable the window keeps its current background; the width is full unless
            // dialogWidth is overridden.
            window.setLayout(dialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
