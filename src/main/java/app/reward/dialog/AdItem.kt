/*
 * Subclasses make their binding in createBinding, and onCreateView keeps it. onViewCreated then
 * calls onViewReady and initData, in that order. onDestroyView drops the binding, so the dialog
 * holds no view once its view is gone.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.dialog.BaseDialogFragment

/** Base of the reward dialogs: a dialog built from the binding that [createBinding] makes. */
abstract class AdItem<B : ViewDataBinding> : BaseDialogFragment() {

    private var viewBinding: B? = null

    val binding: B
        /**
         * Throws outside the view's life, that is before onCreateView or after onDestroyView. The
         * JvmName keeps this getter from clashing with getBinding on the JVM.
         */
        @JvmName("binding") get() = viewBinding!!

    fun getBinding(): B = binding

    fun requireBinding(): B = binding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onViewReady() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
