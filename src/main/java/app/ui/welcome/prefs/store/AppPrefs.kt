package app.ui.welcome.prefs.store

import app.lifecycle.storage.TimestampStore

/** The welcome page's stored values. */
object AppPrefs {
    class LastSeen {
        fun setValue(timestamp: Long) {
            TimestampStore.getInstance().setLastSeen(timestamp)
        }
    }

    /** The time the user confirmed the welcome page. */
    fun getLastSeen(): LastSeen = LastSeen()
}
