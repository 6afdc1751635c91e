/*
 * Answers from the system connectivity service, reached through the shared AppContext.
 */
package app.time.setup

import android.content.Context
import android.net.ConnectivityManager
import app.cache.file.AppContext

/** Whether the device has a connected network. */
object NetworkChecker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val manager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Returns false when the service is missing, when no network is active, or when the active
        // one is not connected.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
