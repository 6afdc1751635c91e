/*
 * Splits view creation into two steps that subclasses fill in. onCreateView builds the binding and
 * ties it to the view's lifecycle, then onViewCreated calls setupViews, so setupViews can already
 * use binding.
 */
package app.pipe.base.ui.page.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.base.framework.common.ui.page.PipeFragment

/** A pipe page on a data binding: builds the binding, then sets up its views. */
abstract class BaseAdFragment : PipeFragment() {

    lateinit var binding: ViewDataBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun setupViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // The view's lifecycle, not the fragment's, so binding observers stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
