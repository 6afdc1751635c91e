/*
 * Forwards an incoming intent to the main activity and returns 0; the fallback path starts nothing
 * and returns -1.
 */
package app.model3

import android.content.Context
import android.content.Intent
import app.main.MainActivity
import app.routing.handlers.IntentHandler

class DeepLinkHandler : IntentHandler {
    override fun handle(context: Context, intent: Intent?): Int {
        val mainIntent = android.content.Intent(context, MainActivity::class.java)
        // Only the URI is copied, so the action and extras of the incoming intent are dropped, and
        // a null intent opens the activity with no data.
        intent?.data?.let { mainIntent.data = it }
        context.startActivity(mainIntent)
        return 0
    }

    override fun handleFallback(context: Context, intent: Intent?): Int {
        return -1
    }
}
