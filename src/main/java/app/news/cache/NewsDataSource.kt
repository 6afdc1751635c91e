/*
 * A lazily built singleton that chooses the source again on every call, reading the app id from
 * Navigator's current config each time. A config change therefore redirects later calls without a
 * new instance.
 */
package app.news.cache

import app.navigation.Navigator
import app.news.baidu.impl.BaiduNewsRepository
import app.news.baidu.impl.News360Impl
import app.ui.components.StringPair
import app.news.data.source.NewsDataSource as NewsSource

/**
 * The news source of the current config: Baidu's content feed when the config carries a Baidu app
 * id, else the app's news server.
 */
class NewsDataSource private constructor() {

    /**
     * Null when there is no current config or it has no app-id holder.
     */
    private fun appId(): String? = Navigator.instance.current?.appIdHolder?.getAppId()

    /**
     * Null and empty ids both choose News360Impl; any other id chooses the Baidu repository.
     */
    private fun source(): NewsSource =
        if (appId().isNullOrEmpty()) News360Impl.instance() else BaiduNewsRepository.repositoryLazy.value

    /** The key of the source in use; a preloaded page belongs to the source it was loaded from. */
    fun cacheKey(): String = appId().orEmpty()

    /** The source that also keeps the pages already read. */
    fun localStore(): NewsSource = source()

    /** A page of a channel; without a channel, a page of the source's own feed. */
    suspend fun fetchNews(category: String, channel: StringPair?, page: Int) =
        if (channel == null) source().fetchNewsCount(category, page) else source().fetchNewsPage(category, channel, page)

    suspend fun fetchTabs(name: String, index: Int) = source().fetchNewsIds(name, index)

    companion object {
        // by lazy is synchronized by default, so one instance is built even under concurrent first
        // calls.
        private val INSTANCE by lazy { NewsDataSource() }

        @JvmStatic
        fun instance(): NewsDataSource = INSTANCE
    }
}
