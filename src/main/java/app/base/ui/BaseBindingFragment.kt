package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A page on a data binding and a view model: builds the binding, then sets up its views and data. */
abstract class BaseBindingFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    private var loaded = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getViewModel(): BaseViewModel

    open fun onViewCreated() {}

    open fun initView() {}

    open fun initData() {}

    open fun initEvent() {}

    /** Loads the page's data the first time it is shown. */
    open fun onLoadData() {}

    open fun setupViewPager() {}

    open fun onRetry() {}

    /** Shows a message of the view model's [ShowToast] state. */
    open fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    open fun onBindingDestroyed() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().uiState.observe(viewLifecycleOwner) { if (it is ShowToast) showToast(it.message) }
        onViewCreated()
        initView()
        setupViewPager()
        initData()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBindingDestroyed()
    }
}
