/*
 * onCreateView stores the subclass's binding, tied to the view lifecycle, and returns its root.
 * onViewCreated then passes the fragment's arguments to initBackPress before it calls onPageReady.
 */
package com.core.lib.app.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.base.framework.common.ui.page.PipeFragment

/** A pipe page fragment on a data binding: builds the binding, takes over the back key, then tells the page it is ready. */
abstract class BaseAdFragment<T : ViewDataBinding> : PipeFragment() {

    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    open fun initBackPress(arguments: Bundle?) {}

    abstract fun onPageReady()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // T is erased, so this cast is unchecked: a binding of the wrong type is not caught here
        // but only where binding is used as T.
        binding = createBinding(inflater, container) as T
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackPress(arguments)
        onPageReady()
    }
}
