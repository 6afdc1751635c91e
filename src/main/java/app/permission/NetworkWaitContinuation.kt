/*
 * Suspends for a delay chosen from the connectivity state and a stored long value, then calls
 * SdkInitializer.start with forceInit set. The online flag comes from isNetworkAvailable. The wait
 * uses delay, so it suspends the calling coroutine instead of blocking a thread.
 */
package app.permission

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.android.Components
import app.cleaner.MessageLogger
import app.lifecycle.storage.TimestampStore
import app.util.codec.decryptBase64
import kotlinx.coroutines.delay
import text.codec.StringDecoder

class NetworkWaitContinuation(private val helper: SdkInitializer) {

    suspend fun awaitNetwork() {
        val isOnline = isNetworkAvailable(Components.baseAppComponent.context)


        var delayTime = 0L

        if (isOnline) {
            // The read defaults to 0 when nothing is stored, and 0 falls below the 1000 threshold.
            val lastSuccessTimestamp = TimestampStore.getInstance().store.decodeLong(StringDecoder.decode(byteArrayOf(), 104), 0L)
            val deltaTime = lastSuccessTimestamp



            // For example, a stored 0 gives a 10000 ms wait and a stored 5000 gives 3000 ms. When
            // offline, the delay stays 0.
            if (deltaTime < 1000L) {
                delayTime = 10000L
            }else{
                delayTime = 3000L
            }
        }
        MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 43), decryptBase64(byteArrayOf(), 150) + delayTime)
        delay(delayTime)
        // Because forceInit is true, start skips its ad and config checks and proceeds once the
        // wait ends.
        helper.start(decryptBase64(byteArrayOf(), 197),  true)
    }

    /**
     * Returns false when there is no active network, no capabilities, or any exception, because
     * result starts as false.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        var result = false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Android Q on, only Wi-Fi, cellular or Ethernet transports count as online.
            // Older versions rely on NetworkInfo.isConnected.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork ?: return false
                val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
                result = actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                result = activeNetworkInfo != null && activeNetworkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
