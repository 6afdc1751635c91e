/*
 * Keeps one shared in-memory cache of a tab list and the news list of its first tab. It reloads
 * both from NewsDataSource when the source's key changes or a stored timestamp is older than the
 * navigator's timeout. refreshCache drives the flow: it measures elapsed time, sets the expiry
 * flag, calls loadTab, and calls loadNews with the first tab only if tabs came back. The cache key
 * and timestamp change only when both lists are non-empty. refreshInBackground runs refreshCache
 * in a coroutine and passes the Boolean outcome to an optional callback.
 */
package app.news.cache

import app.catalog.model.Action
import app.logging2.LogHelper2
import app.navigation.Navigator
import app.navigation.NavigatorLogHelper
import app.ui.components.SessionInfo
import app.ui.components.StringPair
import app.cache.file.SharedPrefs
import app.text.builder.internal.core.BuilderCodec
import app.text.codec.internal.core.StringCodec
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.decoder.StringDecoder

/**
 * Gestionnaire du cache des onglets et des actualités.
 */
class NewsCacheManager {

    /**
     * Set for the span of refreshCache; refreshInBackground reads it to skip launching another
     * refresh while one is running.
     */
    private val updating = AtomicBoolean(false)

    /**
     * Key of the last complete refresh, taken from NewsDataSource.cacheKey() and compared by
     * refreshCache and both loaders.
     */
    var cacheKey = ""
    var cachedNews: List<SessionInfo>? = null
    var cachedTabNews: List<StringPair>? = null
    var cachedChannel: String? = null      // second champ de l'onglet utilisé lors du dernier chargement de cachedNews
    private var expired = false            // délai dépassé : les listes en mémoire sont rechargées

    companion object {
        /**
         * Single shared instance, created on the first access to instance.
         */
        val lazyInstance: Lazy<NewsCacheManager> = lazy {
            NewsCacheManager()
        }
        val instance get() = lazyInstance.value
    }


    /**
     * Returns cachedNews when the key matches tabName and nothing has expired. Otherwise it
     * fetches page 1 for the selected tab, replaces cachedNews and cachedChannel only on a
     * non-empty result, and still returns the fetched value even when it is null or empty.
     */
    private suspend fun loadNews(tabListId: String, tabName : String, tabSelected: StringPair?): List<SessionInfo>? {
        val newTabNews = cachedNews.takeIf { (cacheKey == tabName) && !expired }
        if (newTabNews !== null)
            return newTabNews

        val cmsServicesOrateur = NewsDataSource.instance()
        val elements = cmsServicesOrateur.fetchNews(tabListId, tabSelected, 1)

        val listElements = elements.value
        if (!listElements.isNullOrEmpty()) {
            cachedChannel = tabSelected?.second
            cachedNews = listElements
        }
        return listElements
    } // Fin loadNews


    /**
     * Follows the same pattern as loadNews for the tab list, keyed on eventId; a null or empty
     * fetch leaves cachedTabNews as it was.
     */
    private suspend fun loadTab(eventName: String, eventId: String): List<StringPair>? {

        val newTabNews = cachedTabNews.takeIf { (cacheKey == eventId) && !expired }
        if (newTabNews !== null)
            return newTabNews

        val cmsServicesOrateur = NewsDataSource.instance()
        Objects.requireNonNull(Navigator.instance)
        val elements = cmsServicesOrateur.fetchTabs(eventName, 0)

        val tabNews = elements.value
        if (!tabNews.isNullOrEmpty()) {
            cachedTabNews = tabNews
        }
        return tabNews
    } // Fin loadTab


    suspend fun refreshCache(eventName: String): Boolean {
        LogHelper2.info(NavigatorLogHelper, StringDecoder.decode(byteArrayOf(), 101), StringCodec.decode(byteArrayOf(), 89))
        var tabNews: List<StringPair>? = null
        var news: List<SessionInfo>? = null
        var result = false
        updating.set(true)


        val cmsServicesOrateur = NewsDataSource.instance()
        val eventId = cmsServicesOrateur.cacheKey()
        // Milliseconds since the stored timestamp; with nothing stored, the default 0 makes this
        // the full epoch time, so the cache counts as expired.
        val eventTime = Date().time - SharedPrefs.getLong(StringCodec.decode(byteArrayOf(), 141), 0L)
        val timeOut = Navigator.instance.timeoutMillis
        // Example: a timeout of 60000 with 100000 ms elapsed gives expired = true, so both loaders
        // skip their in-memory copies.
        expired = eventTime >= timeOut

        // Same key and still within the timeout: nothing is fetched and result stays false.
        if ((eventId == cacheKey) && (eventTime < timeOut)) {
            val log = StringBuilder().append(StringCodec.decode(byteArrayOf(), 154))
            log.append(eventTime).append(StringCodec.decode(byteArrayOf(), 222))
            log.append(timeOut)
            LogHelper2.error(NavigatorLogHelper, StringCodec.decode(byteArrayOf(), 235), BuilderCodec.appendDecoded(byteArrayOf(-79, -20), 236, log))
        }
        else {
            // Changement de cacheKey uniquement si tabNews et news ne sont PAS vides
            tabNews = loadTab(eventName, eventId)
            if (tabNews.isNullOrEmpty())
                LogHelper2.error(NavigatorLogHelper, StringDecoder.decode(byteArrayOf(), 185), StringCodec.decode(byteArrayOf(), 97))
            else {
                // The first tab selects which news list is fetched; loadNews receives eventName
                // and eventId in its tabListId and tabName parameters.
                news = loadNews(eventName, eventId, tabNews.get(0))
                if (!news.isNullOrEmpty()) {
                    // The key and timestamp are only updated here, after both lists came back
                    // non-empty, so a failed load keeps the previous key.
                    cacheKey = eventId
                    SharedPrefs.putValue(StringCodec.decode(byteArrayOf(), 145), Date().time)
                    result = true
                }
            }
        }

        // Cleared on both the success and the failure path before the result is logged and
        // returned.
        updating.set(false)
        LogHelper2.info(NavigatorLogHelper, StringCodec.decode(byteArrayOf(), 238), StringCodec.decode(byteArrayOf(), 77) + result)
        return result
    } // Fin refreshCache


    /**
     * Returns at once without calling the callback if a refresh is already flagged; otherwise the
     * callback, if given, receives refreshCache's result.
     */
    fun refreshInBackground(eventName: String, callback: Action<Boolean>?) {
        if (updating.get()) {
            LogHelper2.info(NavigatorLogHelper, StringCodec.decode(byteArrayOf(), 62), StringCodec.decode(byteArrayOf(), 114))
            return
        }

        // Runs on the main dispatcher, so the callback is invoked there after the suspended loads
        // finish.
        GlobalScope.launch(Dispatchers.Main) {
            val result = refreshCache(eventName)
            callback?.accept(result)
        }

    } // Fin refreshInBackground

} // Fin NewsCacheManager
