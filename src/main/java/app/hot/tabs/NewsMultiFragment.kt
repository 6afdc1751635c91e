package app.hot.tabs

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.codec.StringDecoder
import app.common.text.codec.builder.BuilderStringDecoder
import app.logging2.log
import app.navigation.NavigatorLogHelper
import app.news.cache.NewsCacheManager
import app.news.databinding.FragmentNewsMultiBinding
import app.ui.base.ApiViewModel
import app.ui.base.BaseFragment
import app.ui.components.StringPair
import com.google.android.material.tabs.TabLayout
import net.rmkandroidrza.dwuctsalgebra.R

class NewsMultiFragment : BaseFragment() {
    val viewModelHolder = lazy {
        TabPagerAdapter(childFragmentManager)
    }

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

    override fun getLayoutId(): Int = R.layout.fragment_news_multi

    override fun refreshView() {
        tabIndex = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 215)) ?: 0
        tabKey = arguments?.getString(BuilderStringDecoder.decode(byteArrayOf(), 143), "") ?: ""

        val tabState = (getViewModel() as NewsMultiViewModel).getTabState(tabKey)
        tabState?.onCreate()

        loadTab()
    }

    override fun loadData() {
        val tabLayout = (getBinding() as FragmentNewsMultiBinding).tabLayout
        val viewPager = (getBinding() as FragmentNewsMultiBinding).viewPager
        tabLayout.addOnTabSelectedListener(TabPagerSync(viewPager))
        (getBinding() as FragmentNewsMultiBinding).tabLayout.setupWithViewPager((getBinding() as FragmentNewsMultiBinding).viewPager)
        (getBinding() as FragmentNewsMultiBinding).errorLayout.errorContainer.setOnClickListener(RetryClickListener(this))
    }

    override fun bindEvents() {
        (getViewModel() as NewsMultiViewModel).tabsLiveData.observe(
            viewLifecycleOwner,
            TabDataObserver(this)
        )
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this, NewsMultiViewModelFactory()).get(NewsMultiViewModel::class.java)
    }

    fun loadTab() {
        log(NavigatorLogHelper.instance, StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 83) + this)

        (getBinding() as FragmentNewsMultiBinding).loadingView.visibility = View.VISIBLE
        (getBinding() as FragmentNewsMultiBinding).errorLayout.errorContainer.visibility = View.GONE

        (getViewModel() as NewsMultiViewModel).loadTab(tabKey, tabIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val tabState = (getViewModel() as NewsMultiViewModel).getTabState(tabKey)
        tabState?.onDestroy()

        if (tabIndex == 0) {
            NewsCacheManager.getInstance().refreshInBackground(tabKey, null)
        }
    }

    override fun onResume() {
        super.onResume()
        val tabState = (getViewModel() as NewsMultiViewModel).getTabState(tabKey)
        tabState?.onResume()
    }

    inner class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var tabs: List<StringPair>? = null

        override fun getCount(): Int {
            return tabs?.size ?: 0
        }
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
