/*
 * Base fragment that inflates a data-binding layout as its view, ties the binding to the view
 * lifecycle and releases it in onDestroyView, with subclasses giving the layout id and view model.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.ui.base.ApiViewModel
import app.ui.base.BaseFragment
import app.util.codec.text.cipher.StringCipher

abstract class BindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {
    companion object {
        init {
            // Runs the string cipher once when the class is loaded; the result is not used.
            StringCipher.decrypt(byteArrayOf(), 162)
        }
    }

    lateinit var binding: T

    val viewModel: VM by lazy { createViewModel() }

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses the view's lifecycle so observers stop when the view is destroyed, even while the
        // fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when binding was never assigned, for example when a subclass overrides
        // onCreateView.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
