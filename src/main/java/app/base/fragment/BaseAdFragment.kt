/*
 * Stores the binding from the two-argument onCreateView, ties it to the view lifecycle, and runs
 * setupViews then initData once the view exists. Subclasses reach the binding through
 * requireBinding or the typed binding.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** A page on a data binding made by [onCreateView]; [setupViews] then [initData] once its view exists. */
abstract class BaseAdFragment : Fragment() {

    private var viewBinding: ViewDataBinding? = null

    abstract fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun setupViews()

    abstract fun initData()

    fun requireBinding(): ViewDataBinding = viewBinding!!

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = requireBinding() as T

    /**
     * This is the view's scope: its work is cancelled when the view is destroyed, and calling this
     * while there is no view throws IllegalStateException.
     */
    fun uiScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = onCreateView(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initData()
    }
}
