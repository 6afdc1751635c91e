package app.core.common.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog built from a binding, [getDialogHeight] high. It ends with a result code (set with
 * [setResultCode]) that goes to [resultListener] when it is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {
    var resultCode = 0
        private set
    var resultListener: ((Int) -> Unit)? = null

    abstract fun createView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun onDialogDismissed() {}

    open fun initData() {}

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun setResult(code: Int) = setResultCode(code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getDialogHeight())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
        resultListener?.invoke(resultCode)
    }
}
