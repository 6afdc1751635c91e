/*
 * Writes content to the key's cache file; null or empty content writes nothing and returns false.
 */
package app.news.baidu.impl

import app.cache.file.FileUtils2

fun writeHistoryCoroutine(content: String?, cache: NewsCache, key: String): Boolean {
    var result = false
    if (!content.isNullOrEmpty()) {
        val file = cache.getCacheFile(key)
        result = FileUtils2.writeFile(file.path, content)
    }
    return result
}
