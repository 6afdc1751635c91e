package app.bootstrap

import app.logging.LogSettings
import support.strings.StringDecoder

/** Reads whether the privacy consent is still to be given: the welcome page stored no consent time. */
class PrefsReader private constructor() {

    fun isEnabled(): Boolean = consentTime() <= 0L

    /** The time the welcome page stored when the user agreed, under the key it uses. */
    fun consentTime(): Long = LogSettings.getLong(consentKey(), 0L)

    /** Calls [onGiven] once the consent time is stored. */
    fun whenConsentGiven(onGiven: () -> Unit) {
        var done = false
        LogSettings.observe(consentKey()) {
            if (!done && !isEnabled()) {
                done = true
                onGiven()
            }
        }
    }

    private fun consentKey(): String = StringDecoder.decode(byteArrayOf(), 207)

    companion object {
        val instance: PrefsReader by lazy { PrefsReader() }
    }
}
