/*
 * Makes the subclass's binding the dialog's content. onCreateView stores the binding from
 * createBinding and returns its root, and binding() hands that stored instance back. reportResult
 * forwards to BaseDialogFragment's setResultCode. onDismiss runs onDismissHook after the
 * superclass has handled the dismissal.
 */
package app.main.feature.reward.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.dialog.BaseDialogFragment

/** Base of the award dialog: its view from [createBinding]; [reportResult] sets the code it ends with. */
abstract class AdItem : BaseDialogFragment() {

    private var viewBinding: ViewDataBinding? = null

    /**
     * Null until onCreateView has run.
     */
    fun binding(): ViewDataBinding? = viewBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** Called once the dialog has gone. */
    open fun onDismissHook() {}

    fun reportResult(code: Int) = setResultCode(code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = createBinding(inflater, container)
        return viewBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissHook()
    }
}
