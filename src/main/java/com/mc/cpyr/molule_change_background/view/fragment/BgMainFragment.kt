/*
 * Shows a tabbed pager of background pages bound to PagerBackgroundBinding, backed by a view model
 * shared with the hosting activity. On view creation it checks connectivity, loads backgrounds
 * only when online, and observes the model's types through PageListObserver. Offline state is
 * shown by a banner whose visibility onResume reads to decide whether to reload. setupViewPager
 * links the tab layout to the pager through TabLayoutMediator.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.core.common.background.databinding.PagerBackgroundBinding
import app.background.gallery.BackgroundImageFragment
import app.background.gallery.FragmentTabAdapter
import app.background.gallery.PageListObserver
import app.background.gallery.TabSelectionLogger
import app.background.gallery.TabTextBinder
import app.background.gallery.ViewClickHandler
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgMainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import app.android.Components
import app.android.NetworkUtils
import com.util.codec.text.strings.StringCodec
import app.ui.view.ext.setOnThrottledClickListener

@Route(path = "/change/background/bg")
class BgMainFragment : BaseBindingFragment() {

    // Shared with the hosting activity
    val mainViewModel: ChangeBgMainViewModel by lazy {
        // Scoped to requireActivity(), so it is the activity's instance; the first access must
        // come after attachment, or requireActivity() throws IllegalStateException.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
    }

    val items: MutableList<BackgroundImageFragment> by lazy { mutableListOf() }
    val titles: MutableList<String> by lazy { mutableListOf() }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * attachToParent is false because the fragment framework adds the returned view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PagerBackgroundBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onBindingDestroyed() {
    }

    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(o0oo00o_2.ooOO00o0(byteArrayOf(), 112))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Everything below reads binding, so it follows this base call that returns the inflated
        // view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When offline nothing loads here; the banner stays visible and onResume triggers the load
        // once the network is back.
        if(checkNetworkAndShowBanner()) {
            mainViewModel.loadBackgrounds()

        }

        (binding as PagerBackgroundBinding).header.button.apply {
            setOnThrottledClickListener(ViewClickHandler(this@BgMainFragment))
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment survives.
        mainViewModel.types.observe(viewLifecycleOwner, PageListObserver(this))

        return view
    }

    override fun onResume() {
        super.onResume()
        // Refresh the offline banner each time the page is shown again; back online, load what was missed
        val wasOffline = (binding as PagerBackgroundBinding).networkBanner.visibility == View.VISIBLE
        // wasOffline must be read before the check, which resets visibility. Banner visible and
        // now connected: true && true reloads. Already online: wasOffline is false, so there is no
        // duplicate load.
        if (checkNetworkAndShowBanner() && wasOffline) mainViewModel.loadBackgrounds()
    }

    /**
     * Returns true and hides the banner when connected; otherwise it shows the banner, posts a
     * short toast and returns false.
     */
    fun checkNetworkAndShowBanner(): Boolean {
        return if (NetworkUtils.isNetworkConnected(requireContext())) {
            (binding as PagerBackgroundBinding).networkBanner.visibility = View.GONE
            true
        } else {
            (binding as PagerBackgroundBinding).networkBanner.visibility = View.VISIBLE
            Toast.makeText(
                Components.baseAppComponent.context(),
                StringCodec.decode(byteArrayOf(), 233),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    override fun setupViewPager() {
        val fragmentAdapter = FragmentTabAdapter(this, requireActivity())
        (binding as PagerBackgroundBinding).viewPager.apply {
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
            // With saving off, ViewPager2 does not restore its page state, so pages come fresh
            // from the adapter.
            isSaveEnabled = false
            adapter = fragmentAdapter
        }

        // attach() throws if the pager has no adapter, so it must follow the adapter assignment
        // above; the two true flags enable auto-refresh and smooth scrolling.
        TabLayoutMediator(
            (binding as PagerBackgroundBinding).tabLayout,
            (binding as PagerBackgroundBinding).viewPager,
            true,
            true,
            TabTextBinder(this)
        ).attach()

        (binding as PagerBackgroundBinding).tabLayout.addOnTabSelectedListener(TabSelectionLogger())
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
