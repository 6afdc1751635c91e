/*
 * Stores each value and its save time in SharedPreferences under two prefixed keys: key "k"
 * becomes "v:k" and "t:k".
 */
package app.common.lib.base.cache.store

import android.content.Context
import app.cache.file.AppContext

/** Text values kept by key with the time they were saved. */
class KeyValueCache private constructor() {

    class Record(val key: String, val value: String, val updateTime: Long)

    private val prefs by lazy {
        /**
         * The file is named after this class and opened on first use.
         */
        AppContext.context.getSharedPreferences(KeyValueCache::class.java.name, Context.MODE_PRIVATE)
    }

    fun query(key: String): Record? {
        // No stored value means no record, whatever time is stored.
        val value = prefs.getString(VALUE + key, null) ?: return null
        return Record(key, value, prefs.getLong(TIME + key, 0L))
    }

    fun save(key: String, value: String) {
        // apply writes to disk in the background, while the in-memory values are visible at once.
        prefs.edit().putString(VALUE + key, value).putLong(TIME + key, System.currentTimeMillis()).apply()
    }

    companion object {
        private const val VALUE = "v:"
        private const val TIME = "t:"

        val instance: KeyValueCache by lazy { KeyValueCache() }
    }
}
