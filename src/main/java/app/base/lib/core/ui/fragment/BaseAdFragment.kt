/*
 * Fragment base whose view is the binding that createBinding makes; the binding follows the view's
 * lifecycle, not the fragment's.
 */
package app.base.lib.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment whose view is the root of its data binding, made by [createBinding]. */
abstract class BaseAdFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Reading this lateinit field before onCreateView has run throws
     * UninitializedPropertyAccessException, and requireBinding has the same rule.
     */
    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onViewDestroyed() {}

    fun requireBinding(): T = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = createBinding(inflater, container)
        // With viewLifecycleOwner, bound LiveData stops updating when the view is destroyed, even
        // while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
