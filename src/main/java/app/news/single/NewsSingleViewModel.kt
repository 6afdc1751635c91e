/*
 * Loads news pages for one category into LiveData and interleaves ad slots into item lists.
 * loadNews picks a page and gets its result in one of two ways: it takes a preloaded result from
 * NewsCacheManager once, when the key and channel match, or else it fetches from NewsDataSource.
 * Refresh results go to singleNewsEvents and later pages go to newsResults. A refresh whose result
 * is not isZero falls back to locally stored items through loadHistory. insertNewsItems shares
 * pageOffset and isFirstLoad with getPageSize, so it must be called in the order the lists are
 * shown.
 */
package app.news.single

import androidx.lifecycle.MutableLiveData
import OOO0OO.oOoo0oo0.o0oo00o_2
import android.content.Context
import app.ad.cpu.BinderSetup
import ad.config.AdLoader
import app.catalog.model.CpuResponse as CodedValue
import app.news.cache.NewsCacheManager
import app.news.cache.NewsDataSource
import app.news.data.repository.NewsPackageBootstrap
import app.news.model.NewsSlot
import app.navigation.Navigator
import app.navigation.NavigatorLogHelper
import app.logging2.LogHelper2
import app.ui.base.ApiViewModel
import app.ui.components.ComponentListener
import app.ui.components.SessionInfo
import app.ui.components.StringPair
import app.util.codec.decryptBase64
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(val repository: NewsPackageBootstrap) : ApiViewModel() {

    val singleNewsEvents = MutableLiveData<CodedValue<List<SessionInfo>>>()
    val newsResults = MutableLiveData<CodedValue<List<SessionInfo>>>()

    /**
     * Last page whose result was isZero; it starts at 0, so the first non-refresh load asks for
     * page 1.
     */
    val pageNumber = AtomicInteger(0)
    /**
     * Count of items after the last ad slot in the previous list, used to keep the spacing even
     * across calls.
     */
    var pageOffset: Int = 0
    var isFirstLoad: Boolean = true

    fun loadNews(category: String, isRefresh: Boolean, extraParams: StringPair?) {
        launch {
            if (!Navigator.instance.enabled) {
                if (AdLoader.instance.lookupIndex(decryptBase64(byteArrayOf(), 33)) < 2) AdLoader.instance.isAdReady(o0oo00o_2.ooOO00o0(byteArrayOf(), 144))
            }

            // A refresh always restarts at page 1; pageNumber only moves when the result is
            // isZero, so otherwise the same page is requested next time.
            val targetPage = if (isRefresh) 1 else pageNumber.get() + 1
            val cached = NewsCacheManager.instance.cacheKey
            val cachedId = NewsDataSource.instance().cacheKey()

            // A preloaded result is used once when it belongs to the current key and channel.
            val result = if (cached == cachedId && extraParams?.second == NewsCacheManager.instance.cachedChannel) {
                val cachedData = NewsCacheManager.instance.cachedNews
                if (!cachedData.isNullOrEmpty()) {
                    NavigatorLogHelper.instance.info(o0oo00o_2.ooOO00o0(byteArrayOf(), 167), decryptBase64(byteArrayOf(), 30))
                    // Clearing both fields makes the preloaded result usable only once.
                    NewsCacheManager.instance.cachedChannel = null
                    NewsCacheManager.instance.cachedNews = null
                    CodedValue(0, decryptBase64(byteArrayOf(), 106), cachedData)
                } else {
                    NewsDataSource.instance().fetchNews(category, extraParams, targetPage)
                }
            } else {
                NewsDataSource.instance().fetchNews(category, extraParams, targetPage)
            }

            if (result.isZero) {
                pageNumber.set(targetPage)
            }

            if (isRefresh) {
                singleNewsEvents.setValue(result)
                // Stored items, if any, are posted after the fetched result and replace it as the
                // latest value.
                if (!result.isZero) loadHistory(category, extraParams)
            } else {
                newsResults.setValue(result)
            }

            if (!Navigator.instance.enabled) {
                if (AdLoader.instance.lookupIndex(o0oo00o_2.ooOO00o0(byteArrayOf(), 51)) < 4) AdLoader.instance.isAdReady(decryptBase64(byteArrayOf(), 35))
            }
        }
    }

    private suspend fun loadHistory(category: String, extraParams: StringPair?) {
        // A null extraParams falls back to a fixed pair.
        val pair = extraParams ?: StringPair(decryptBase64(byteArrayOf(), 165), decryptBase64(byteArrayOf(), 35))
        val history = NewsDataSource.instance().localStore().fetchNewsItems(category, pair)
        if (history != null && history.isNotEmpty()) {
            singleNewsEvents.setValue(CodedValue(0, decryptBase64(byteArrayOf(), 106), history))
        }
    }

    // Inserts an ad slot every getPageSize() items, carrying the spacing over between calls.
    fun insertNewsItems(ctx: Context, isRefresh: Boolean, originalList: List<Any>): List<Any> {
        if (Navigator.instance.enabled) return originalList

        val result = originalList.toMutableList()
        if (isRefresh) {
            isFirstLoad = true
            pageOffset = 0
        }

        // Example with page size 5 both times, pageOffset 0 and 12 items: slots go in at 5 and 11,
        // the list grows to 14, insertPos ends at 17, and pageOffset becomes 14 - 12 = 2, so the
        // next call inserts at 3.
        var insertPos = getPageSize() - pageOffset
        if (insertPos < 0) insertPos = 0

        while (insertPos < result.size) {
            result.add(insertPos, NewsSlot(decryptBase64(byteArrayOf(), 182), BinderSetup.createBannerDecoration(), BinderSetup.createRandomCardStyle()))
            // After the first slot is placed, getPageSize switches from mode to maxRetries.
            isFirstLoad = false
            insertPos += getPageSize() + 1
        }
        pageOffset = result.size - (insertPos - getPageSize())
        return result
    }

    fun getCachedNews(key: String): ComponentListener? {
        return Navigator.instance[key]
    }

    fun getPageSize(): Int {
        // The spacing is Navigator mode before the first slot and maxRetries after it.
        return if (isFirstLoad) Navigator.instance.mode else Navigator.instance.maxRetries
    }
}
