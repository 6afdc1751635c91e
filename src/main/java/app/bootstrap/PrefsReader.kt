package app.bootstrap

import android.content.Context
import app.android.Components

/** Reads whether the privacy consent is still to be given: no consent time stored yet. */
class PrefsReader private constructor() {

    fun isEnabled(): Boolean = consentTime() <= 0L

    fun consentTime(): Long =
        Components.baseAppComponent.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getLong(KEY_CONSENT_TIME, 0L)

    fun storeConsentTime(time: Long) {
        Components.baseAppComponent.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putLong(KEY_CONSENT_TIME, time).apply()
    }

    companion object {
        const val PREFS = "app_privacy"
        const val KEY_CONSENT_TIME = "consent_time"
        val instance: PrefsReader by lazy { PrefsReader() }
    }
}
