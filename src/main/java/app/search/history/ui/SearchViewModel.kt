/*
 * Backs a search screen: it records and reports each submitted keyword, then opens a result
 * fragment carrying it, and it supplies trending search words. The words come from a key-value
 * cache, refreshed from the hotspot service once older than an hour, with the cached copy kept as
 * a fallback when the refresh yields nothing. hotwordsSource receives lists of words and hotwords
 * exposes only the first one.
 */
package app.search.history.ui

import OOO0OO.oOoo0oo0.o0oo00o_2
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bootstrap.EventBroadcaster
import app.common.lib.base.arch.data.Resource
import app.common.lib.base.arch.data.ResourceLiveData
import app.common.lib.base.arch.ui.ActivityCallback
import app.ui.base.ApiViewModel as BaseViewModel
import app.common.lib.base.cache.store.KeyValueCache
import app.common.lib.base.log.core.AdItemLogger
import app.hotspot.model.ServiceHolder
import app.hotspot.model.TopWordItem
import app.util.bundle.args.buildArguments
import app.util.codec.text.cipher.decryptBase64
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import l.c.jab.FragmentHost
import lib.json.gson.GsonHelper
import app.search.history.ui.SearchTerm as Hotword

class SearchViewModel : BaseViewModel() {
    val hotwordsSource = ResourceLiveData<List<Hotword>>()

    /**
     * Only the first word of a successful non-empty list reaches observers; the other cases carry
     * an empty placeholder Hotword inside Loading or Error.
     */
    val hotwords: LiveData<Resource<Hotword>> =
        hotwordsSource.map { resource ->
            when {
                resource == null -> Resource.Error("", Hotword())
                resource.isSuccess() && !resource.data.isNullOrEmpty() ->
                    Resource.Success(resource.data!!.first())
                resource.isLoading() -> Resource.Loading(Hotword())
                else -> Resource.Error("", Hotword())
            }
        }

    val searchQuery = MutableLiveData<CharSequence>()

    fun search(keyword: String, activityCallback: ActivityCallback) {
        // LiveData.setValue must run on the main thread, so search must be called from it.
        searchQuery.setValue(keyword)

        (activityCallback as FragmentHost?)?.let {
            // An empty keyword is reported as a decoded default value, while the fragment
            // arguments still receive the raw keyword.
            val source = keyword.takeIf { value -> value.isNotEmpty() } ?: decryptBase64(
                byteArrayOf(),
                0x40,
            )
            val properties = ArrayMap<String, String>().apply {
                put(decryptBase64(byteArrayOf(), 0x75), source)
            }
            EventBroadcaster.dispatchToAll(
                o0oo00o_2.ooOO00o0(byteArrayOf(), 0xf8),
                properties,
            )
            properties.clear()
            it.showFragment(
                SearchResultFragment().apply {
                    // The keyword is stored twice, once by buildArguments and again under a
                    // separate string key.
                    arguments = buildArguments(byteArrayOf(), 0x25, keyword).also { bundle ->
                        bundle.putString(o0oo00o_2.ooOO00o0(byteArrayOf(), 0xc), keyword)
                    }
                },
            )
        }
    }

    suspend fun fetchHotwords(): List<Hotword> {
        val key = o0oo00o_2.ooOO00o0(byteArrayOf(), 0x34)

        val record = KeyValueCache.instance.query(key)

        // Cached words older than an hour are refreshed from the server.
        val cached: Pair<List<TopWordItem>?, Boolean> = if (record != null) {
            // Math.abs also marks a timestamp more than an hour in the future as expired; a record
            // saved 90 minutes ago gives 5,400,000 ms, above 3,600,000, so the server is queried.
            val isExpired = Math.abs(System.currentTimeMillis() - record.updateTime) > TimeUnit.HOURS.toMillis(
                1L,
            )
            Pair(GsonHelper.fromJsonList(record.value, TopWordItem::class.java), isExpired)
        } else {
            // With no record the server is always queried and there is nothing to fall back on, so
            // a failed fetch yields an empty list.
            Pair(null, true)
        }

        var words = cached.first
        if (cached.second) {
            words = try {
                val fetched = ServiceHolder.service.fetchHotspot().awaitFirst().result?.topWords
                if (fetched.isNullOrEmpty()) {
                    logger().warn(
                        o0oo00o_2.ooOO00o0(byteArrayOf(), 0xe9),
                    )
                    emptyList()
                } else {
                    // The cache write runs in its own coroutine, so the fetched words are returned
                    // without waiting for it.
                    viewModelScope.launch {
                        KeyValueCache.instance.save(key, GsonHelper.gson().toJson(fetched))
                    }
                    fetched
                }
            } catch (e: Exception) {
                logger().error(
                    e,
                    decryptBase64(
                        byteArrayOf(),
                        0x44,
                    ),
                )
                // The error is logged and the empty result lets the fallback below restore the
                // cached words.
                emptyList()
            }
            // Falls back to the cached words when the server returned none.
            if (words.isNullOrEmpty()) {
                words = cached.first
            }
        }

        // Keeps only each item's keyword; a null list becomes an empty one.
        return words?.map { Hotword(it.keyword) } ?: emptyList()
    }

    suspend fun loadHotwords() = SearchLoader(this).load()

    fun logger(): AdItemLogger.Logger =
        AdItemLogger.getLogger(o0oo00o_2.ooOO00o0(byteArrayOf(), 0x17))

    companion object {
        init {
            // Decodes a string when the class loads; the result is unused.
            decryptBase64(byteArrayOf(), 108)
        }
    }
}
