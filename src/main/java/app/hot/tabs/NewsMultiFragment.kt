/*
 * Shows a tab strip over a pager of news lists, one page per channel, for the tab key and index
 * passed in the fragment arguments. refreshView reads those arguments and then calls loadTab,
 * which asks the view model for the channel list; the answer comes back through tabsLiveData,
 * observed in bindEvents. The tab state looked up by tabKey receives the create, resume and
 * destroy calls. The pager adapter is built lazily on the child fragment manager, so the page
 * fragments belong to this fragment.
 */
package app.hot.tabs

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.codec.StringDecoder
import app.common.text.codec.builder.BuilderStringDecoder
import app.logging2.log
import app.news.single.PageListFragment
import androidx.fragment.app.Fragment
import app.navigation.NavigatorLogHelper
import app.news.cache.NewsCacheManager
import app.news.databinding.FragmentNewsMultiBinding
import app.ui.base.binding.BindingFragment
import app.ui.components.StringPair
import com.google.android.material.tabs.TabLayout
import net.rmkandroidrza.dwuctsalgebra.R

class NewsMultiFragment : BindingFragment<FragmentNewsMultiBinding, NewsMultiViewModel>() {
    /**
     * Built on first read of pagerAdapter; childFragmentManager needs the fragment to be attached,
     * so that first read must come after attachment.
     */
    val viewModelHolder = lazy {
        TabPagerAdapter(childFragmentManager)
    }

    /**
     * Stays -1 until refreshView reads the arguments, and loadTab sends it to the view model as
     * is.
     */
    var tabIndex: Int = -1
    var tabKey: String = ""
    val pagerAdapter: TabPagerAdapter
        get() = viewModelHolder.value

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 239)
            BuilderStringDecoder.decode(byteArrayOf(), 23)
            StringDecoder.decode(byteArrayOf(), 253)
        }
    }

    override val layoutId: Int = R.layout.fragment_news_multi

    override fun refreshView() {
        // With no arguments, or no such key, this gives 0, since Bundle.getInt defaults to 0, so
        // the fragment is then treated as the first tab.
        tabIndex = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 215)) ?: 0
        tabKey = arguments?.getString(BuilderStringDecoder.decode(byteArrayOf(), 143), "") ?: ""

        // Fetched again by key in each lifecycle callback; a null result means that key has no
        // registered listener, and the call is skipped.
        val tabState = viewModel.getTabState(tabKey)
        tabState?.onCreate()

        loadTab()
    }

    override fun loadData() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // Moves the pager when a tab is tapped; setupWithViewPager on the next line links the
        // strip and pager in the other direction.
        tabLayout.addOnTabSelectedListener(TabPagerSync(viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorLayout.errorContainer.setOnClickListener(RetryClickListener(this))
    }

    override fun bindEvents() {
        viewModel.tabsLiveData.observe(
            viewLifecycleOwner,
            TabDataObserver(this)
        )
    }

    override fun createViewModel(): NewsMultiViewModel {
        return ViewModelProvider(this, NewsMultiViewModelFactory()).get(NewsMultiViewModel::class.java)
    }

    fun reload() = loadTab()

    /**
     * Shows the loading view and hides the error before the request, because the result arrives
     * later through tabsLiveData.
     */
    fun loadTab() {
        NavigatorLogHelper.instance.log(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 83) + this)

        binding.loadingView.visibility = View.VISIBLE
        binding.errorLayout.errorContainer.visibility = View.GONE

        viewModel.loadTab(tabKey, tabIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val tabState = viewModel.getTabState(tabKey)
        tabState?.onDestroy()

        // Only the first tab refreshes the cache here, which matches the view model reusing cached
        // tabs only for index 0.
        if (tabIndex == 0) {
            NewsCacheManager.instance.refreshInBackground(tabKey, null)
        }
    }

    override fun onResume() {
        super.onResume()
        val tabState = viewModel.getTabState(tabKey)
        tabState?.onResume()
    }

    /**
     * With this behaviour, only the page on screen is moved to the resumed state.
     */
    inner class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        @JvmField
        var items: List<StringPair>? = null

        /**
         * While items is null the pager sees zero pages, so getItem, which dereferences items with
         * !!, is not asked for a page.
         */
        override fun getCount(): Int {
            return items?.size ?: 0
        }

        // Each tab is the news list of its channel
        override fun getItem(position: Int): Fragment = PageListFragment.newInstance(tabKey, items!![position])
    }

    class TabPagerSync(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val position = tab.position
            viewPager.currentItem = position
        }
    }
}
