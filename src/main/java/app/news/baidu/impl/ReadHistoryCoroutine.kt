/*
 * Reads the text stored in the cache file for the key.
 */
package app.news.baidu.impl

import app.cache.file.FileUtils2

fun readHistoryCoroutine(cache: NewsCache, key: String): String? {
    val file = cache.getCacheFile(key)
    return FileUtils2.readFile(file.path)
}
