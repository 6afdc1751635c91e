/*
 * Wraps one NewsConfigImpl: cache-file lookup and fetching go straight to it, while reading and
 * saving go through the top-level readHistoryCoroutine and writeHistoryCoroutine helpers with this
 * instance passed in.
 */
package app.news.baidu.impl

import java.io.File

/** The news config: read from its cache file, fetched from the news server, saved back; and the hot-news loader. */
class NewsCache {

    val config = NewsConfigImpl()

    val loaderLazy = lazy { CpuAdLoader }

    fun getCacheFile(key: String): File = config.getCacheFile(key)

    fun readTtConfig(key: String): String? = readHistoryCoroutine(this, key)

    suspend fun fetchTtConfig(key: String): String = config.getTTConfig(key)

    fun saveTtConfig(key: String, value: String): Boolean = writeHistoryCoroutine(value, this, key)

    companion object {
        // Built on the first read of instance.
        val instanceLazy = lazy { NewsCache() }
        val instance: NewsCache get() = instanceLazy.value
    }
}
