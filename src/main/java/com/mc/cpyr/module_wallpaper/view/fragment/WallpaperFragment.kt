/*
 * Hosts a wallpaper screen whose view model is shared at activity scope and feeds it through
 * LiveData. onCreateView hands the wallpaper and category streams to TagsObserver and
 * PagesObserver, each given this fragment. onResume re-subscribes to UI state, which toggles the
 * progress bar and loading text, then chooses the offline or online layout from the current
 * network check. The retry button asks the view model to reload, and results return through those
 * same observers.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import OOO0OO.oOoo0oo0.o0oo00o_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import net.rmkandroidrza.dwuctsalgebra.R

import app.base.ui.BaseBindingFragment
import app.base.ui.BaseViewModel
import app.base.ui.HideLoading
import app.base.ui.ShowLoading
import app.base.ui.ShowToast
import app.ui.pagelist.PagesObserver
import app.ui.pagelist.TagsObserver
import app.ui.pagelist.PageListFragment
import app.common.wallpaper.databinding.WallpaperBinding
import app.wallpaper.viewmodel.WallpaperViewModel
import app.camera.image.LogHelper2 as ScreenLogger
import oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo
import app.android.Components
import app.android.NetworkUtils.isNetworkConnected
import app.bootstrap.EventBroadcaster
import app.ui.view.ext.setOnThrottledClickListener

@Route(path = "/wallpaper/main")
class WallpaperFragment : BaseBindingFragment() {

    /**
     * Scoping to requireActivity() shares one WallpaperViewModel with other fragments of the same
     * activity and keeps it across view recreation. The lazy delegate defers creation to first
     * use, which must come after the fragment is attached, or requireActivity() throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[WallpaperViewModel::class.java]
    }
    /**
     * Public list of tab pages, emptied in onResume whenever the screen falls back to the offline
     * layout.
     */
    val tabList by lazy {
        arrayListOf<PageListFragment>()
    }

    override fun onViewCreated() {
        EventBroadcaster.notifyPageVisited(oO0ooooo.oO0ooooo(byteArrayOf(), 37))
        // The throttled listener collapses rapid taps into one loadWallpapers() call; its outcome
        // shows up only through the observed LiveData, not as a return value here.
        val btn = (binding as WallpaperBinding).includeRetry.btnRetry
        btn.setOnThrottledClickListener { viewModel.loadWallpapers() }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Inflates tab_item as the custom view once per tab and reuses it afterwards, then copies the
     * tab text into tv_tab at 20dp. Selected tabs get bold type and the selected colour, others
     * the normal colour. A null tab turns every step into a no-op, while the !! on getColor throws
     * when the fragment has no context.
     */
    fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {

        if (tab?.customView == null) tab?.setCustomView(R.layout.tab_item)
        val tv: TextView? = tab?.customView?.findViewById(R.id.tv_tab)

        if (selected) {
            tv?.run {
                text = tab?.text.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
                setTextColor(this@WallpaperFragment.context?.resources?.getColor(R.color.tab_text_selected)!!)
                typeface = Typeface.DEFAULT_BOLD
            }
        } else tv?.run {
            text = tab?.text.toString()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            typeface = Typeface.DEFAULT
            setTextColor(this@WallpaperFragment.context?.resources?.getColor(R.color.tab_text_normal)!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        ScreenLogger.instance.logScreen(oO0ooooo.oO0ooooo(byteArrayOf(), 195))
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack extra ones.
        viewModel.wallpapers.observe(viewLifecycleOwner, TagsObserver(this@WallpaperFragment))
        viewModel.categories.observe(viewLifecycleOwner, PagesObserver(this@WallpaperFragment))
        return view
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, and each call passes a new Observer
        // instance, so old ones are removed first; without this, every resume would add another
        // handler for each state.
        viewModel.uiState.removeObservers(this)
        viewModel.uiState.observe(this, Observer { uiState ->
            when (uiState) {
                is ShowLoading -> {
                    ScreenLogger.instance.logScreen(oO0ooooo.oO0ooooo(byteArrayOf(), 135))
                    (binding as WallpaperBinding).progressBar.visibility = VISIBLE
                    (binding as WallpaperBinding).tvLoading.visibility = VISIBLE
                }

                is HideLoading -> ScreenLogger.instance.logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 199)).run {
                    hideLoading()
                }

                is ShowToast -> {
                    ScreenLogger.instance.logScreen(oO0ooooo.oO0ooooo(byteArrayOf(), 143))
                    hideLoading()
                }
            }
        })
        // Fragments that are detached or offline hide the loader, show the no-network panel, hide
        // tabs and content, drop the tab pages and show a short toast via the application context.
        // Otherwise the panel is hidden and tabs and content are shown again.
        if (!isAdded || !isNetworkConnected(requireContext())) {
            hideLoading()

            (binding as WallpaperBinding).run {
                llNoNetwork.visibility = VISIBLE
                hsvTabs.visibility = GONE
                flContent.visibility = GONE
            }

            tabList.clear()

            Toast.makeText(
                Components.baseAppComponent.context,
                oO0ooooo.oO0ooooo(byteArrayOf(), 25),
                LENGTH_SHORT
            ).show()
        } else (binding as WallpaperBinding).run {
            llNoNetwork.visibility = GONE
            hsvTabs.visibility = VISIBLE
            flContent.visibility = VISIBLE
        }
        ScreenLogger.instance.logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 61))
    }

    /**
     * Counterpart to the ShowLoading branch; used both for HideLoading and ShowToast states and
     * for the offline path.
     */
    fun hideLoading() {
        (binding as WallpaperBinding).progressBar.visibility = GONE
        (binding as WallpaperBinding).tvLoading.visibility = GONE
    }

    override fun onRetry() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperBinding {
        // attachToParent is false so the view is returned unattached.
        return WallpaperBinding.inflate(inflater, container, false)
    }

    override fun showToast(message: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
