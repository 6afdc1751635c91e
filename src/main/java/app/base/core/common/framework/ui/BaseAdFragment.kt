/*
 * Inflates the subclass's binding and attaches it to the view lifecycle. When the framework's
 * onViewCreated runs, it calls the no-argument onViewCreated and then initData.
 */
package app.base.core.common.framework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page on a data binding: sets up its views, then its data, once its view exists. */
abstract class BaseAdFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Throws UninitializedPropertyAccessException if read before onCreateView.
     */
    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * This is a separate overload from the framework's two-argument onViewCreated, which calls it.
     */
    abstract fun onViewCreated()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
        initData()
    }
}
