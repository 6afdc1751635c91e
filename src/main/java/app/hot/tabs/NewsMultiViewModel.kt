/*
 * Loads the channel list for a tab key and index and posts it to tabsLiveData for the fragment to
 * show. The list is served from the news cache if three things hold: it is the first tab, the
 * cache key matches the current data source's cache key, and the cached list is not empty. Any
 * other case fetches from the data source.
 */
package app.hot.tabs

import androidx.lifecycle.MutableLiveData
import app.catalog.model.CpuResponse as CodedValue
import app.codec.StringDecoder
import app.common.text.codec.builder.BuilderStringDecoder
import app.navigation.Navigator
import app.news.cache.NewsDataSource as NewsApiManager
import app.news.cache.NewsCacheManager
import app.news.data.repository.NewsPackageBootstrap
import app.ui.base.ApiViewModel
import app.ui.components.ComponentListener
import app.ui.components.StringPair

class NewsMultiViewModel(val repository: NewsPackageBootstrap) : ApiViewModel() {
    /**
     * Set through postValue from inside launch, so observers get the value on the main thread.
     */
    val tabsLiveData = MutableLiveData<CodedValue<List<StringPair>>>()

    fun getTabState(key: String): ComponentListener? {
        return Navigator.instance[key]
    }

    fun loadTab(key: String, index: Int) {
        launch {
            // The cached tab list is only reused for the first tab and while it belongs to the current source
            val cachedTabs = if (NewsCacheManager.instance.cacheKey == NewsApiManager.instance().cacheKey() && index == 0) {
                NewsCacheManager.instance.cachedTabNews
            } else {
                null
            }
            // An empty cached list counts as no cache: for index 0 with matching keys but an empty
            // list, fetchTabs is still called.
            val result = if (!cachedTabs.isNullOrEmpty()) {
                // Wraps the cached list in the same response type that fetchTabs returns, here
                // with code 0.
                CodedValue(0, BuilderStringDecoder.decode(byteArrayOf(), 106), cachedTabs)
            } else {
                NewsApiManager.instance().fetchTabs(key, index)
            }
            tabsLiveData.postValue(result)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 240)
        }
    }
}
