/*
 * Turns remote news feeds and category lists into SessionInfo and StringPair results wrapped in
 * CodedValue, where code 0 means success and code 1 means failure. Every network call runs on
 * Dispatchers.IO through a NewsApi service built once by ApiClient.createService. The fetch
 * methods first require Navigator.instance.current to be non-null. Any thrown error is printed and
 * treated as a missing response, so callers see code 1 instead of an exception. Reading and saving
 * the cache only happen while Navigator.instance.animated is true.
 */
package app.news.baidu.impl

import android.content.Context
import android.view.View
import app.config.AppConfig
import app.cache.file.AppContext
import app.cache.file.CacheFileUtils
import app.ads.core.catalog.GalleryViewModel
import app.catalog.model.CpuResponse as CodedValue
import app.logging2.LogHelper2
import app.navigation.NavigatorLogHelper
import app.navigation.Navigator
import app.ui.components.SessionInfo
import app.ui.components.StringPair
import app.ui.components.ViewBundle
import app.network.ApiClient
import app.news.data.api.NewsApi
import app.news.data.source.NewsDataSource
import app.util.builder.text.BuilderStringDecoder
import app.util.codec.text.decode.decryptBase64
import codec.strings.StringDecoder
import com.vellafen.apiimpl.news.entity.DataWrap
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class News360Impl : NewsDataSource {

    companion object {
        /**
         * The shared instance is built on the first call to instance() and then reused, so every
         * caller shares one configHolder.
         */
        private val INSTANCE by lazy { News360Impl() }

        init {
            // Decoded once when the class is loaded; the result is not used.
            decryptBase64(byteArrayOf(), 243)
        }

        fun instance(): News360Impl {
            return INSTANCE
        }
    }

    /**
     * The service is created on the first getApi call and reused for every later request.
     */
    private val configHolder = lazy {
        ApiClient.createService(StringDecoder.decode(byteArrayOf(), 95), NewsApi::class.java, null)
    }

    private fun getApi(): NewsApi {
        return configHolder.value
    }


    /**
     * Returns code 1 when the response, its wrapped data or the news list is null, or when the
     * list is empty. Otherwise it maps each News item to one SessionInfo, in the same order.
     */
    private fun toNewsResult(category: StringPair?,
        responseBody: HttpResponseWarp<*>?): CodedValue<List<SessionInfo>> {
        if (responseBody == null) {
            return CodedValue(1, StringDecoder.decode(byteArrayOf(), 200))
        }
        @Suppress("UNCHECKED_CAST")
        val dataWrap = responseBody.data as DataWrap<List<News>>?
        val news = dataWrap?.data
        if (news == null || news.isEmpty()) {
            return CodedValue(1, decryptBase64(byteArrayOf(), 134))
        }
        val ret = arrayListOf<SessionInfo>()
        for (item in news) {
            ret.add(SessionInfo().also {
                it.label = item.title
                it.url = ""
                it.subtitle = item.from
                it.title = item.timestamp
                it.tags = item.imageUrls
                it.summary = item.url
                it.tag = decryptBase64(byteArrayOf(), 131)
                // Each item gets its own binder, which keeps a reference back to the SessionInfo
                // it belongs to.
                it.cacheKey = NewsItemBinder(it)
                it.pair = category
                // Marks items that have images: three image URLs give type 1, while a null or
                // empty list gives type 0.
                it.type = if ((it.tags?.size ?: 0) > 0) 1 else 0
            })
        }
        return CodedValue(0, decryptBase64(byteArrayOf(), 106), ret)
    }

    // File for the given key inside the news cache directory.
    internal fun getCacheFile(key: String): File {
        // Hashing the key gives a fixed-form file name, so the same key always maps to the same
        // file.
        val fileName = CacheFileUtils.md5(key)
        val context = AppContext.context
        val cacheDir = CacheFileUtils.externalCacheDir(context)
        val folder = File(cacheDir, StringDecoder.decode(byteArrayOf(), 110))
        // Only the path is built here; neither the folder nor the file is created.
        return File(folder, fileName)
    }


    override suspend fun fetchNewsPage(source: String, category: StringPair,
        pageIndex: Int): CodedValue<List<SessionInfo>> {
        return withContext(Dispatchers.IO) {

            // Without a current navigator entry no request is made and code 1 is returned.
            if (Navigator.instance.current == null) {
                return@withContext CodedValue(1, decryptBase64(byteArrayOf(), 138))
            }
            var newsResponse: HttpResponseWarp<List<News>>? = null
            try {
                val config = AppConfig.instance.helper
                // The category's second value is the identifier sent with the request, alongside
                // the configured labels.
                newsResponse = getApi().fetchNewsList(config.labelFour,
                    config.labelFive,
                    category.second, config.labelOne,
                    config.labelThree,
                    config.labelTwo).await()
            } catch (throwable: Throwable) {
                // After a failure newsResponse stays null, so toNewsResult reports code 1.
                throwable.printStackTrace()
            }
            return@withContext toNewsResult(category, newsResponse)
        }
    }

    override suspend fun fetchNewsItems(source: String,
        category: StringPair): List<SessionInfo>? {
        val animated = Navigator.instance.animated
        LogHelper2.info(NavigatorLogHelper.instance,
            StringDecoder.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 226) + animated)
        // Returning null here means caching is off, which is different from the result of an
        // actual cache read.
        if (!animated) {
            return null
        }

        return withContext(Dispatchers.IO) {
            // The cache is looked up by the category's second value, the same key that saveNews
            // writes under.
            readFromCache(category.second) }
    }

    override suspend fun fetchNewsCount(
        source: String, count: Int): CodedValue<List<SessionInfo>> {
        return withContext(Dispatchers.IO) {
            val current = Navigator.instance.current
            if (current == null) {
                return@withContext CodedValue(1, StringDecoder.decode(byteArrayOf(), 204))
            }
            // This feed is served only when the current entry's appId matches the decoded value;
            // any other app gets code 1.
            if (current.appId != StringDecoder.decode(byteArrayOf(), 29)) {
                return@withContext CodedValue(1, StringDecoder.decode(byteArrayOf(), 241))
            }
            val configHelper = AppConfig.instance.helper
            var responseBody: HttpResponseWarp<List<News>>? = null
            try {
                responseBody = getApi().fetchQihooNews(
                    configHelper.labelFour,
                    configHelper.labelFive, configHelper.labelOne,
                    configHelper.labelThree,
                    configHelper.labelTwo).await()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            // No category is attached, because this feed is not requested per category.
            return@withContext toNewsResult(null, responseBody)
        }
    }

    override suspend fun fetchNewsIds(source: String,
        count: Int): CodedValue<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            var responseBody: HttpResponse<List<NewsCate>>? = null
            if (Navigator.instance.current == null) {
                return@withContext CodedValue(1, decryptBase64(byteArrayOf(), 243))
            }
            val configHelper = AppConfig.instance.helper
            try {
                responseBody = getApi().fetchNewsCategories(
                    configHelper.labelFour,
                    configHelper.labelFive, configHelper.labelOne,
                    configHelper.labelThree,
                    configHelper.labelTwo).await()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            // The response is null when there was no reply or the request threw.
            if (responseBody == null) {
                return@withContext CodedValue(1, StringDecoder.decode(byteArrayOf(), 136))
            }
            val data = responseBody.data

            if (data == null || data.isEmpty()) {
                return@withContext CodedValue(1, decryptBase64(byteArrayOf(), 108))
            }
            val ret = arrayListOf<StringPair>()
            // Unavailable categories are skipped. If every category is unavailable, the result is
            // code 0 with an empty list.
            for (cate in data) {
                if (cate.available) {
                    ret.add(StringPair(cate.name, cate.c))
                }
            }
            return@withContext CodedValue(0, decryptBase64(byteArrayOf(), 106), ret)
        }
    }


    override suspend fun saveNews(source: String, category: StringPair,
        homeNews: List<SessionInfo>?): Boolean {
        val animated = Navigator.instance.animated
        val tag = StringDecoder.decode(byteArrayOf(), 128)
        val message = StringBuilder()
        // The message records the animated flag and the number of items, with 0 when homeNews is
        // null.
        BuilderStringDecoder.appendDecoded(byteArrayOf(), 92, message, animated)
        LogHelper2.info(NavigatorLogHelper.instance,
            tag, message.append(StringDecoder.decode(byteArrayOf(), 52))
                .append(if (homeNews == null) 0 else homeNews.size).toString())

        // Nothing is written when caching is off or homeNews is null. An empty but non-null list
        // is still written.
        if (!animated || homeNews == null) {
            return false
        }
        return withContext(Dispatchers.IO) {
            // The category's second value is the cache key, so fetchNewsItems can read these items
            // back.
            writeListToCacheCoroutine(homeNews, this@News360Impl, category.second) }
    }

    /**
     * Connects one news item to the views it is shown in and supplies their click handling.
     */
    class NewsItemBinder(val news: SessionInfo) : GalleryViewModel<ViewBundle> {
        var title: String = String()
        /**
         * Uses the application context until accept supplies the context of the bound view.
         */
        var context: Context = AppContext.context
        /**
         * The lookup runs once, with whatever title holds at first access; later changes to title
         * do not change it.
         */
        val config = lazy {
            Navigator.instance.get(title)
        }
        /**
         * One listener per binder is shared by all of its primary views.
         */
        val clickListener: View.OnClickListener = NewsItemClickListener(this)

        /**
         * Records the bundle's key and its anchor's context before attaching the listener, so the
         * listener can read both when a view is clicked.
         */
        override fun accept(view: ViewBundle) {
            val viewBundle = view as ViewBundle
            title = viewBundle.key
            context = viewBundle.anchor.context
            for (view in viewBundle.primaryViews) {
                view.setOnClickListener(clickListener)
            }
        }


    }

}
