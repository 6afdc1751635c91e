/*
 * Inflates the subclass's binding, ties it to the view lifecycle, keeps it and returns its root
 * view.
 */
package app.base.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** An ad page on a data binding made by [createBinding]. */
abstract class BaseAdFragment : Fragment() {
    private var viewBinding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** Loads the page's content again. */
    open fun onReload() {}

    /**
     * Throws NullPointerException if called before onCreateView has stored a binding.
     */
    fun getBinding(): ViewDataBinding = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        // Lets LiveData in the layout follow the view's lifecycle rather than the fragment's.
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }
}
