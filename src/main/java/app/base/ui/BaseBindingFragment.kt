/*
 * Fragment base that inflates a binding, sends ShowToast states from its view model to showToast,
 * then calls its setup hooks in a fixed order; a per-instance flag runs the load hooks on the
 * first resume only.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page on a data binding and a [BaseViewModel]: once its view exists it sets up its views, then
 * its data; [onLoadData] and [onFirstResume] run on its first resume.
 */
abstract class BaseBindingFragment : Fragment() {

    /**
     * Renames the property's JVM getter so that it does not clash with the getBinding() function
     * below.
     */
    @get:JvmName("bindingValue")
    lateinit var binding: ViewDataBinding

    /**
     * The flag lives on the fragment instance, so a view rebuilt from the back stack does not
     * reload, but a recreated fragment does.
     */
    private var firstResume = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getViewModel(): BaseViewModel

    fun getBinding(): ViewDataBinding = binding

    open fun onViewCreated() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun initEvent() {}

    open fun onSetupDone() {}

    /** Loads the page's data the first time it is shown. */
    open fun onLoadData() {}

    open fun onFirstResume() {}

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
        // Other UiState values, such as the loading states, are ignored here; observing with
        // viewLifecycleOwner drops the observer when the view goes.
        getViewModel().uiState.observe(viewLifecycleOwner) { if (it is ShowToast) showToast(it.message) }
        onViewCreated()
        initView()
        initViews()
        // setupViewPager runs after both view hooks and before initData, so the data hooks see a
        // pager that is already set up.
        setupViewPager()
        initData()
        initEvent()
        onSetupDone()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            // The flag is cleared before the hooks run, so a hook that throws does not make them
            // run again.
            firstResume = false
            onLoadData()
            onFirstResume()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBindingDestroyed()
    }
}
