/*
 * Keeps the binding made by its own onCreateView and hands it to subclasses through binding or
 * getBinding. Either one throws NullPointerException until that has run. releaseResources runs
 * while the view still exists, before the framework tears the view down.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page on the data binding of type [T]: made by [onCreateView] (by default [createBinding]);
 * once its view exists, [reportPageView], [initObservers], [bindContent] and [initData] run.
 */
abstract class BaseAdFragment<T : ViewDataBinding> : Fragment() {

    private var viewBinding: T? = null

    val binding: T
        /**
         * A plain getter would compile to getBinding and clash on the JVM with the function below,
         * so the getter is renamed.
         */
        @JvmName("binding") get() = viewBinding!!

    fun getBinding(): T = binding

    /**
     * A subclass that overrides neither this nor the two-argument onCreateView gets an
     * IllegalStateException naming its class.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        throw IllegalStateException("no binding for " + javaClass.name)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): T = createBinding(inflater, container)

    open fun reportPageView() {}

    open fun initObservers() {}

    open fun bindContent() {}

    open fun initData() {}

    /** Frees what the page holds as its view goes. */
    open fun releaseResources() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = onCreateView(inflater, container)
        // Using the view's lifecycle owner lets LiveData bound in the layout update only while the
        // view lives.
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportPageView()
        initObservers()
        bindContent()
        initData()
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }
}
