/*
 * Returns a per-channel TT config, preferring the copy saved in NewsCache. Only when that copy is
 * null or empty does it fetch a new one and save it, and each cache call runs on Dispatchers.IO.
 */
package app.news.data.repository

import kotlinx.coroutines.Dispatchers
import app.news.baidu.impl.NewsCache
import app.util.codec.decryptBase64
import kotlinx.coroutines.withContext

/**
 * 新闻配置仓库
 */
class NewsConfigRepository {

    companion object {
        // 类加载时执行一次字符串解码
        init {
            // Runs once, when the class is initialised, and the returned value is not kept.
            decryptBase64(byteArrayOf(), 77)
        }
    }

    /**
     * Lets service resolve NewsCache.instanceLazy only on first access.
     */
    private object NewsServiceFactory : () -> NewsCache {
        override fun invoke(): NewsCache = NewsCache.instanceLazy.value
    }

    @JvmField
    val service = lazy(NewsServiceFactory)

    val getService: NewsCache
        get() = service.value

    /**
     * 获取 TT 配置（协程版本）
     * 流程：先读取已保存的配置 -> 为空时再获取配置 -> 获取到非空配置后写回
     */
    suspend fun getTTConfig(channel: String): String? {
        // 1. 先读取已保存的配置
        val cachedData = withContext(Dispatchers.IO) {
            getService.readTtConfig(channel)
        }

        // 如果配置不为空，直接返回
        if (!cachedData.isNullOrEmpty()) {
            return cachedData
        }

        // 2. 配置为空，重新获取
        val newData = withContext(Dispatchers.IO) {
            getService.fetchTtConfig(channel)
        }

        // 3. 如果获取到非空配置，写回保存
        if (!newData.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                getService.saveTtConfig(channel, newData)
            }
        }

        // This may be null or empty, and in that case nothing was saved.
        return newData

    }
}
