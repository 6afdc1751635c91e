package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page on a data binding and a [BaseViewModel]: once its view exists it sets up its views, then
 * its data; [onFirstResume] runs on its first resume.
 */
abstract class BaseBindingFragment : Fragment() {

    @JvmField
    var binding: ViewDataBinding? = null

    private var firstResume = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getViewModel(): BaseViewModel

    open fun initView() {}

    open fun initViews() {}

    open fun initData() {}

    open fun onSetupDone() {}

    open fun onFirstResume() {}

    fun getBinding(): ViewDataBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        initData()
        onSetupDone()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            onFirstResume()
        }
    }
}
