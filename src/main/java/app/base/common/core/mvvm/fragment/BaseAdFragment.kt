/*
 * Inflates the binding from the subclass and attaches it to the view's lifecycle. After the
 * framework's onViewCreated, it calls setupViews before setupListeners, so listeners are attached
 * to views that are already set up.
 */
package app.base.common.core.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A page on a data binding and its view model [VM]: sets up its views, then its listeners, once its view exists. */
abstract class BaseAdFragment<T : ViewDataBinding, VM : ViewModel> : Fragment() {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException. It is
     * reassigned whenever the view is recreated.
     */
    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun setupViews()

    abstract fun setupListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }
}
