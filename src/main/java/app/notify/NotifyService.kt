/*
 * Runs as an unbound service that promotes itself to the foreground with the notifier's
 * notification on every start command. Its companion starts it the way each Android version
 * requires; on O and later, startForegroundService relies on onStartCommand calling
 * startForeground promptly.
 */
package app.notify

import OOO0OO.oOoo0oo0.StringDecoder
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.file.Logger

class NotifyService : Service() {
    @JvmField
    val notifier = ForegroundNotifier()

    /**
     * Returning null means the service cannot be bound and lives only through start requests.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification posted under id 33841.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Any failure here is only logged, and the service keeps running without foreground
            // status.
            startForeground(33841, notifier.buildNotification())
        } catch (e: Exception) {
            Logger.logError(e, StringDecoder.decode(byteArrayOf(), 179))
        }
        // The base Service's return value decides how the system restarts the service after its
        // process is killed.
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        @JvmStatic
        fun startService(context: Context, intent: Intent) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                // Start failures are logged and swallowed, so callers get no signal that the
                // service did not start.
                Logger.logError(e, StringDecoder.decode(byteArrayOf(), 171))
            }
        }
    }
}
