/*
 * Stores an int under the key and the write time under the key plus "_time" in the default
 * preferences, and reads both back together as a Record.
 */
package com.base.core.kit.store.record

import android.preference.PreferenceManager
import app.android.Components

/** Keeps a count under a key, with the time it was last written, in the app's preferences. */
object AppLogger {

    class Record(val count: Int, val timeMillis: Long)

    private val prefs
        get() = PreferenceManager.getDefaultSharedPreferences(Components.baseAppComponent.context)

    @JvmStatic
    fun readRecord(key: String): Record? {
        val p = prefs
        // Only the count key is checked; a missing time key reads as 0.
        if (!p.contains(key)) return null
        return Record(p.getInt(key, 0), p.getLong(key + "_time", 0L))
    }

    @JvmStatic
    fun writeRecord(key: String, count: Int) {
        // Both values go in one edit; apply updates memory at once and writes to disk later.
        prefs.edit().putInt(key, count).putLong(key + "_time", System.currentTimeMillis()).apply()
    }
}
