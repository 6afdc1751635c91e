/*
 * Subclasses supply createBinding and viewModel. onCreateView inflates the binding and ties it to
 * the view lifecycle. onViewCreated then calls setupViews before onBindData, so the views are
 * ready before data reaches them.
 */
package lib.wallpaper.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A page on a view model and a binding: its views are set up once created ([setupViews], then
 * [onBindData]), and [onFirstResume] runs the first time the page is shown.
 */
abstract class BaseVmFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {

    /**
     * Java sees both binding() and getBinding(). Reading either before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("binding")
    lateinit var binding: B

    /**
     * Kept on the fragment, not the view, so a view rebuilt from the back stack does not run
     * onFirstResume again.
     */
    private var resumed = false

    abstract val viewModel: VM

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    fun getBinding(): B = binding

    open fun setupViews() {}

    open fun onFirstResume() {}

    open fun onBindData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // With the view lifecycle as owner, LiveData stops updating the views once they are
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onBindData()
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
            onFirstResume()
        }
    }
}
