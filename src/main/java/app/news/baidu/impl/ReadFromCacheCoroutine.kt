/*
 * Reads a cached JSON list of SessionInfo for a key, returning null when there is nothing to read
 * or the text cannot be parsed.
 */
package app.news.baidu.impl

import app.cache.file.FileUtils2
import app.ui.components.SessionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun News360Impl.readFromCache(key: String): List<SessionInfo>? {
    val file = getCacheFile(key)
    // The TypeToken subclass keeps the generic List<SessionInfo> type at runtime so Gson builds
    // SessionInfo elements.
    val listType = object : TypeToken<List<SessionInfo>>() {}.type
    val json = FileUtils2.readFile(file.path)
    // A missing or empty file text counts as no cache and returns null.
    if (json.isNullOrEmpty()){
        return null
    } else {
        return try {
            // Malformed JSON throws, and that is turned into null below.
            Gson().fromJson<List<SessionInfo>>(json, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
