/*
 * A base page that holds its binding in a nullable field set in onCreateView. It resolves its view
 * model lazily by reflection on the subclass's type arguments. setupObservers runs after the view
 * exists and releaseResources runs before the view is torn down.
 */
package app.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * A page on the binding [B] that [inflateBinding] makes, with its view model [VM] (the class named
 * as the second type argument); [setupObservers] runs once its view exists, [releaseResources]
 * as the view goes.
 */
abstract class BaseAdFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    private var viewBinding: B? = null

    val binding: B
        /**
         * The !! throws when this is read before onCreateView has run.
         */
        @JvmName("binding") get() = viewBinding!!

    fun requireBinding(): B = binding

    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<VM> = lazy {
        // Reads the second type argument of the direct superclass, so the subclass must extend
        // this base with concrete types. Example: Page extending BaseAdFragment<PageBinding,
        // PageViewModel> yields PageViewModel.class.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // Scoped to this fragment, so the same view model comes back across view recreations.
        ViewModelProvider(this).get(type)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setupObservers() {}

    open fun releaseResources() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = inflateBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onDestroyView() {
        // Runs before super, so subclasses can still reach the binding while they release
        // resources.
        releaseResources()
        super.onDestroyView()
    }
}
