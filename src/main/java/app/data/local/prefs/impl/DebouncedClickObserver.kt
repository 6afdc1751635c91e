/*
 * Reads strings from the given preferences; the elvis fallback keeps the result non-null even when
 * the lookup returns null.
 */
package app.data.local.prefs.impl

import android.content.SharedPreferences

/**
 * Reads the values kept in a preferences file.
 */
class DebouncedClickObserver(private val prefs: SharedPreferences) {

    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default
}
