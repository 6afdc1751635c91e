/*
 * Provides a lazily built API service and maps keys to cache files. The service is created only on
 * first access to lazyValue. Cache paths sit in a fixed subfolder of the external cache directory,
 * named by the MD5 of the key.
 */
package app.news.baidu.impl

import app.network.ApiClient
import app.network.ApiService
import app.util.codec.decryptBase64
import common.text.StringDecoder
import java.io.File

class NewsConfigImpl(
) {
    companion object {
        private val instanceLazy = lazy {
            NewsConfigImpl()
        }

        init {
            decryptBase64(byteArrayOf(), 246)
        }
    }



    /**
     * The service is built once, on first access; Kotlin's default lazy synchronises that first
     * build.
     */
    val lazyValue: Lazy<ApiService> = lazy {
        ApiClient.createService(
            baseUrl = StringDecoder.decode(byteArrayOf(), 200),
            ApiService::class.java,
            null
        ) as ApiService

    }

    fun getCacheFile(key: String): File {
        val filename = app.cache.file.CacheFileUtils.md5(key)
        val cacheDir = app.cache.file.CacheFileUtils.externalCacheDir(app.cache.file.AppContext.context)
        // Resolves to externalCacheDir/<decoded folder>/md5(key); the same key always gives the
        // same file.
        return File(File(cacheDir, decryptBase64(byteArrayOf(), 168)), filename)
    }
}
