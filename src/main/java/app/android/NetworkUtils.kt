/*
 * Connectivity checks built on ConnectivityManager and WifiManager. getWifiSsid first calls
 * isWifiConnected and only then matches the current Wi-Fi connection against the configured
 * networks by networkId, so its result depends on both checks.
 */
package app.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat

object NetworkUtils {
    fun isNetworkConnected(context: Context): Boolean {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // False when the service or the active network is absent.
        return manager?.activeNetworkInfo?.isConnected ?: false
    }

    fun getWifiSsid(context: Context): String {
        // Without an active Wi-Fi transport no lookup is tried and the result is empty.
        if (!isWifiConnected(context)) {
            return ""
        }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        try {
            // The SSID is taken from the first configured network whose networkId equals the
            // current connection's, with quotes stripped, e.g. "\"Home\"" becomes Home.
            wifiManager?.connectionInfo?.let { wifiInfo ->
                wifiManager.configuredNetworks?.forEach { conf ->
                    if (conf != null && conf.networkId == wifiInfo.networkId) {
                        conf.SSID?.let { return it.replace("\"", "") }
                    }
                }
            }
        } catch (ignore: Throwable) {
        }
        // Reached when no network matches or when any Throwable was raised above.
        return ""
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            // A missing service makes this cast throw, which the catch below turns into false.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Android Q onward the active network's transport is checked; older versions use
            // the NetworkInfo type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.run { getNetworkCapabilities(activeNetwork) }
                // With no active network the capabilities are null and the result is false.
                return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // Both conditions must hold, so a Wi-Fi network that is still connecting counts as
                // false.
                return activeNetworkInfo?.run { isConnected && type == ConnectivityManager.TYPE_WIFI } ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
