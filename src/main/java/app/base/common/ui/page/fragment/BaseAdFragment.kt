/*
 * Inflates the binding through inflateLayout, ties it to the view lifecycle, and calls onPageReady
 * on the first resume of each fragment instance. Later resumes, even with a new view, do not
 * repeat it. fragmentScope is the fragment's own lifecycleScope, so work in it outlives a
 * destroyed view until the fragment itself is destroyed.
 */
package app.base.common.ui.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** A page on a data binding made by [inflateLayout]; [onPageReady] on its first resume. */
abstract class BaseAdFragment : Fragment() {
    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding
    private var firstResume = true

    /** The scope of the page: its work stops with the page. */
    val fragmentScope: CoroutineScope get() = lifecycleScope

    abstract fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun onPageReady()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateLayout(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            onPageReady()
        }
    }
}
