/*
 * Each public call sends one local broadcast that carries only an action string, so only receivers
 * registered with the same LocalBroadcastManager in this process see it.
 */
package app.cleaner

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.android.Components

/** Asks the app, by a local broadcast, to show the privacy policy or the user agreement. */
object AppInfoReporter {
    const val ACTION_PRIVACY_POLICY = "app.cleaner.action.PRIVACY_POLICY"
    const val ACTION_USER_AGREEMENT = "app.cleaner.action.USER_AGREEMENT"

    /**
     * Sends the privacy-policy action.
     */
    fun sendErrorReport() = send(ACTION_PRIVACY_POLICY)

    fun sendReport() = send(ACTION_USER_AGREEMENT)

    private fun send(action: String) {
        LocalBroadcastManager.getInstance(Components.baseAppComponent.context).sendBroadcast(Intent(action))
    }
}
