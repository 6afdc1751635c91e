/*
 * Inflates the binding and ties it to the view lifecycle. parseArguments runs each time a view is
 * created. onFirstVisible runs at most once per fragment instance, on the first resume whose
 * activity is not finishing.
 */
package app.base.common.ui.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page on a data binding: reads its arguments once its view exists, and runs [onFirstVisible]
 * on its first resume.
 */
abstract class BaseAdFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    /**
     * The flag lives on the fragment, not its view, so recreating the view does not fire
     * onFirstVisible again.
     */
    private var firstVisible = true

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): T

    open fun parseArguments() {}

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseArguments()
    }

    override fun onResume() {
        super.onResume()
        // a page whose activity is already closing is never shown
        if (firstVisible && activity?.isFinishing != true) {
            // A resume skipped because the activity was finishing leaves the flag set, so a later
            // resume can still fire the hook.
            firstVisible = false
            onFirstVisible()
        }
    }
}
