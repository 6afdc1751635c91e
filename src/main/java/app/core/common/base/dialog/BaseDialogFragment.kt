/*
 * A dialog base whose view comes from the subclass's binding. initData runs once the view is
 * created. Each time the dialog starts, its window is set to full width and to getDialogHeight,
 * which is wrap content by default. On dismiss, onDialogDismissed runs before resultListener
 * receives resultCode.
 */
package app.core.common.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

/**
 * A dialog built from a binding, [getDialogHeight] high. It ends with a result code (set with
 * [setResultCode]) that goes to [resultListener], and to [showForResult]'s stream, when it is
 * dismissed.
 */
abstract class BaseDialogFragment : app.core.dialog.BaseDialogFragment() {
    var resultListener: ((Int) -> Unit)? = null

    abstract fun createView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun onDialogDismissed() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // A null dialog or window skips the resize without error.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getDialogHeight())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
        // A null listener drops the result; when a listener is set, it fires after
        // onDialogDismissed has run.
        resultListener?.invoke(resultCode)
    }
}
