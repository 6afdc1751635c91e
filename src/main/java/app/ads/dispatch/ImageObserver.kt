/*
 * Launches an ad from a given context through AdManager and records the outcome with
 * MessageLogger. showAd proceeds only when the context is a FragmentActivity that is neither
 * destroyed nor finishing and is in the RESUMED state. An activity in any other state is skipped
 * without a log entry, while a context that is not a FragmentActivity is logged with its string
 * form. The ad parameters are built from a decoded string, and the callback logs the AdStatus it
 * receives after a decoded tag and prefix.
 */
package app.ads.dispatch

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ads.AdManager
import app.cleaner.MessageLogger
import app.catalog.model.Action
import app.util.codec.string.cipher.decryptBase64
import codec.strings.StringDecoder
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object ImageObserver {

    /**
     * The initializer evaluates one decryptBase64 call and discards the result, so that call runs
     * once, when ImageObserver is first accessed.
     */
    init {
        decryptBase64(byteArrayOf(), 234)
    }

    @JvmStatic
    fun showAd(context: Context) {
        if (context is FragmentActivity) {
            // Requiring RESUMED keeps ads from launching over an activity that is paused or
            // stopped.
            if (!context.isDestroyed && !context.isFinishing && context.lifecycle.currentState == Lifecycle.State.RESUMED) {

                // Undo the chained XOR encoding in place
                val bytes = byteArrayOf()
                for (i in 8 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (43 xor bytes[0].toInt()).toByte()
                val params = AdActivity.AdParams(String(bytes, Charsets.UTF_8))
                params.hideBanner = false
                // The callback appends the status after the decoded message, so the logged text
                // depends on AdStatus's string form.
                AdManager.launchAdWithCallback(context, params, true, Action<AdStatus> { status ->
                    val tag = decryptBase64(byteArrayOf(), 127)
                    // Undo the chained XOR encoding in place
                    val messageBytes = byteArrayOf()
                    for (i in 12 downTo 1) {
                        messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                    }
                    messageBytes[0] = (46 xor messageBytes[0].toInt()).toByte()
                    MessageLogger.logEntry(
                        tag,
                        String(messageBytes, Charsets.UTF_8) + decryptBase64(byteArrayOf(), 212) + status
                    )
                })
            }
        } else {
            // The context is concatenated into the message, so the log records its toString output
            // between two decoded fragments.
            MessageLogger.logEntry(
                decryptBase64(byteArrayOf(), 154),
                StringDecoder.decode(byteArrayOf(), 91) + context + StringDecoder.decode(byteArrayOf(), 84)
            )
        }

    }

}
