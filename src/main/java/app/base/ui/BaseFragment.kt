/*
 * Fragment base that inflates its binding, sends each ShowToast from the view model to
 * onLoadFailed, then calls initView and initData.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page on a data binding and a [BaseViewModel]: once its view exists it sets up its views, then
 * its data; a failure its view model reports ([ShowToast]) goes to [onLoadFailed].
 */
abstract class BaseFragment : Fragment() {

    /**
     * Null until onCreateView, and assigned only after its lifecycleOwner has been set.
     */
    @JvmField
    var binding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getViewModel(): BaseViewModel

    abstract fun initView()

    abstract fun initData()

    open fun onLoadFailed(errorMsg: String) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading states are ignored, and the observer is tied to the view, so it stops when the
        // view goes.
        getViewModel().uiState.observe(viewLifecycleOwner) { state ->
            if (state is ShowToast) onLoadFailed(state.message)
        }
        // initView runs before initData, so the data step can rely on views that are already set
        // up.
        initView()
        initData()
    }
}
