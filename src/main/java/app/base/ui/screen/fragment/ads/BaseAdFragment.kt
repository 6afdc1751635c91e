/*
 * Fragment base that inflates a binding, calls bindState each time a view is made, and calls
 * onFirstShow on the first resume of this instance.
 */
package app.base.ui.screen.fragment.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A scene page on a data binding: [bindState] fills it once its view exists, [onFirstShow] runs when it first shows. */
abstract class BaseAdFragment : Fragment() {

    lateinit var binding: ViewDataBinding
        /**
         * Only this class assigns it, in onCreateView; reading it earlier throws.
         */
        private set

    /**
     * Kept on the instance, so a rebuilt view does not repeat onFirstShow, but a new instance
     * does.
     */
    private var shown = false

    abstract fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun bindState()

    open fun onFirstShow() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindState()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            // Set before the hook runs, so a hook that throws is not retried.
            shown = true
            onFirstShow()
        }
    }
}
