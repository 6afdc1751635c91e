package app.logging

import app.android.Components
import android.content.Context

/** Per-user settings of the log directory. */
object LogSettings {
    private const val PREFS = "log_settings"

    /** The log directory name stored for that user; "" when none is stored. */
    fun dirFor(userId: String): String =
        Components.baseAppComponent.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString("dir_$userId", "") ?: ""
}
