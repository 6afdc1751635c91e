/*
 * The subclass supplies the binding, whose root becomes the view. On dismissal the fragment first
 * runs onAdDismissed, then reports one code to resultListener if one is set.
 */
package app.common.core.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * A dialog built from a binding. It ends with a result code, [getResultCode] unless [setResultCode]
 * set another, that goes to [resultListener] once it is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Null until setResultCode runs; a later call overwrites the earlier code.
     */
    private var code: Int? = null

    var resultListener: ((Int) -> Unit)? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getRequestCode(): Int = 0

    open fun getResultCode(): Int = 0

    open fun onAdDismissed() {}

    fun setResultCode(code: Int) {
        this.code = code
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onAdDismissed()
        // With no code set, getResultCode decides, so an override of it changes the default
        // result.
        resultListener?.invoke(code ?: getResultCode())
    }
}
