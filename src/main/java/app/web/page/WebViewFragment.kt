/*
 * Hosts a web page in a binding-based fragment. refreshView reads a page index and a URL from the
 * fragment arguments, and loadData makes the content layout visible. bindEvents watches the
 * Navigator history with a PageSwitchObserver bound to this fragment. The view model is scoped to
 * the activity, so fragments of that activity share one WebViewFragmentModel. Any child fragment
 * is removed when the view is destroyed.
 */
package app.web.page

import androidx.lifecycle.ViewModelProvider
import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.View
import androidx.fragment.app.Fragment
import app.cache.file.FragmentNavigator
import app.navigation.Navigator
import app.ui.base.ApiViewModel
import app.ui.base.binding.BindingFragment
import app.util.codec.decryptBase64
import app.web.databinding.FragmentWebViewBinding
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * 页面容器
 */
class WebViewFragment : BindingFragment<FragmentWebViewBinding, ApiViewModel>() {

    /**
     * Set by refreshView and falls back to 0 when there are no arguments or the key is absent.
     */
    @JvmField
    var pageIndex = 0

    /**
     * Becomes an empty string, never null, when arguments are missing.
     */
    @JvmField
    var url = ""

    /**
     * Passed with childFragmentManager to FragmentNavigator.remove and reset to null by
     * removeChildFragment.
     */
    @JvmField
    var childFragment: Fragment? = null

    companion object {
        init {
            // 解码结果未使用
            decryptBase64(byteArrayOf(), 189)
            o0oo00o_2.ooOO00o0(byteArrayOf(), 168)
            decryptBase64(byteArrayOf(), 251)
        }
    }

    override fun loadData() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun refreshView() {
        // The elvis default covers a null arguments bundle, and the getInt default covers a
        // missing key.
        pageIndex = arguments?.getInt(decryptBase64(byteArrayOf(), 75), 0) ?: 0
        url = arguments?.getString(decryptBase64(byteArrayOf(), 162), "") ?: ""
    }

    override val layoutId: Int = R.layout.f5o

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with other fragments of that activity.
     */
    override fun createViewModel(): ApiViewModel =
        ViewModelProvider(requireActivity()).get(WebViewFragmentModel::class.java)

    override fun bindEvents() {
        // Tied to viewLifecycleOwner, so the observation ends with the view and a recreated view
        // registers a fresh observer.
        Navigator.instance.history.observe(viewLifecycleOwner, PageSwitchObserver(this))
    }

    fun removeChildFragment() {
        childFragment?.let {
            FragmentNavigator.remove(childFragmentManager, it)
        }
        // The reference is cleared even when it was already null, so calling this twice does
        // nothing the second time.
        childFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeChildFragment()
    }
}
