/*
 * Dialog base whose view comes from a plain layout or a generic binding, sized to fill the screen
 * on start, with a hook that runs after the parent's dismiss handling.
 */
package app.base.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/**
 * A full-screen result dialog (or a page, when added to a container): its content is the layout
 * [getLayoutResId] names, or, with -1, the binding [createDataBinding] makes; [getStyle] is its
 * theme, -1 for the default one.
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : app.core.dialog.BaseDialogFragment() {

    abstract fun getLayoutResId(): Int

    /**
     * -1 keeps the default style; any other value is applied with STYLE_NO_TITLE.
     */
    abstract fun getStyle(): Int

    abstract fun createDataBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onDismissed() {}

    /** Shows the dialog; its result code follows once it is dismissed. */
    fun showDialog(manager: FragmentManager, tag: String): Observable<Int> = showForResult(manager, tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getStyle() != -1) setStyle(STYLE_NO_TITLE, getStyle())
    }

    /**
     * When a layout id is set, createDataBinding is never called and no binding exists; -1
     * switches to the binding's root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (getLayoutResId() != -1) inflater.inflate(getLayoutResId(), container, false)
        else createDataBinding(inflater, container).root

    override fun onStart() {
        super.onStart()
        // Both dimensions fill the screen; when there is no dialog window, as for an embedded
        // page, nothing is sized.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the parent has already handled the dismissal.
        onDismissed()
    }
}
