/*
 * Keeps log-related values in a private SharedPreferences file named log_settings, fetched from
 * the app component's context on every access. Writes use apply, so the new value is visible in
 * memory at once and reaches disk asynchronously. observe registers listeners that react to one
 * key.
 */
package app.logging

import android.content.Context
import android.content.SharedPreferences
import app.android.Components

/** Settings kept with the logs: the log directory per user, times and flags. */
object LogSettings {
    private const val PREFS = "log_settings"

    private val prefs: SharedPreferences
        get() = Components.baseAppComponent.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The log directory name stored for that user; "" when none is stored. */
    fun dirFor(userId: String): String = prefs.getString("dir_$userId", "") ?: ""

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun setFlag(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getFlag(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    /**
     * SharedPreferences holds its listeners only weakly, so each one is also kept here; without
     * this list a listener could be garbage-collected and stop firing.
     */
    private val listeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    /** Calls [onChange] each time the value under that key changes (the listener is kept). */
    fun observe(key: String, onChange: () -> Unit) {
        // The listener is called for every key written to this file; the comparison limits
        // onChange to the one key.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) onChange()
        }
        listeners.add(listener)
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }
}
