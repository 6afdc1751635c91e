/*
 * Serializes the list to JSON with Gson and writes it to the cache file for the key.
 */
package app.news.baidu.impl

import app.ui.components.SessionInfo
import app.cache.file.FileUtils2
import com.google.gson.Gson

fun writeListToCacheCoroutine(items: List<SessionInfo>, cache: News360Impl, key: String): Boolean {
    var json: String? = null
    try {
        val gson = Gson()
        json = gson.toJson(items)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Any exception while serializing leaves json null, so nothing is written and false is
    // returned.
    if (json != null) {
        val file = cache.getCacheFile(key)
        return FileUtils2.writeFile(file.path, json)
    }
    return false
}
