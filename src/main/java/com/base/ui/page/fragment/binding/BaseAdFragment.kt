/*
 * A subclass supplies the binding in createBinding. onCreateView stores it and returns its root.
 * onViewCreated then calls initView before initData, so data fills views that are already set up.
 */
package com.base.ui.page.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** A page on a data binding: sets up its views ([initView]) and fills itself ([initData]) once its view exists. */
abstract class BaseAdFragment : Fragment() {

    private var viewBinding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initData()

    open fun initView() {}

    /**
     * Throws NullPointerException if called before onCreateView has stored the binding.
     */
    fun binding(): ViewDataBinding = viewBinding!!

    /** The scope of the page's view: its work stops with the view. */
    fun uiScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        // The view's lifecycle, not the fragment's, drives the layout's LiveData, so updates stop
        // when the view is destroyed even though the fragment lives on.
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
