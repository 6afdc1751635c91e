/*
 * Gives pages a fragment base built on a data binding, with hooks that subclasses fill in.
 * onCreateView builds the binding and onViewCreated calls setupToolbar, then setupListeners.
 * onResume calls onReady, then showKeyboard, but only the first time.
 */
package app.core.common.ui.kit.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page fragment on a data binding: sets up its toolbar and listeners once its view exists, and
 * on its first resume reports it is ready and brings up the keyboard where the page has input.
 */
abstract class BaseAdFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: T

    /**
     * Belongs to the fragment instance, not its view, so a recreated view does not run onReady or
     * showKeyboard again.
     */
    private var firstResume = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun setupToolbar() {}

    open fun setupListeners() {}

    open fun onReady() {}

    open fun showKeyboard() {}

    open fun onDataChanged() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // Ties binding observers to the view's lifecycle, so LiveData updates stop once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            onReady()
            showKeyboard()
        }
    }
}
