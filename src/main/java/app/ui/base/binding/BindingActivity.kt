/*
 * Base activity that sets a data-binding layout as its content in initView and releases the
 * binding in onDestroy, with subclasses supplying the layout id and the view model.
 */
package app.ui.base.binding

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.ui.base.ApiViewModel
import app.ui.base.BaseActivity

abstract class BindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {
    lateinit var binding: T

    /**
     * Created on first access, not at construction.
     */
    val viewModel: VM by lazy { createViewModel() }

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needs initView to have run first, because reading an unassigned lateinit binding throws.
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
