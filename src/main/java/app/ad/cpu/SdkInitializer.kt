/*
 * Starts the content SDK once with a config, reports the outcome through live data, and builds
 * search addresses from words.
 */
package app.ad.cpu

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicBoolean
import lib.text.StringDecoder

/** Starts the content SDK once with the news config and tells whether it is ready. */
object SdkInitializer {

    val initResult = MutableLiveData<Boolean>()

    private val started = AtomicBoolean(false)

    @JvmStatic
    fun init(context: Context, config: String?) {
        // the SDK starts only with a config, and only once
        if (config.isNullOrEmpty() || !started.compareAndSet(false, true)) {
            return
        }
        // A failed start clears the flag so a later call may try again; postValue works from any
        // thread, and observers see the latest value.
        DPSdk.init(context, config, DPSdkConfig.InitListener { success ->
            if (!success) {
                started.set(false)
            }
            initResult.postValue(success)
        })
    }

    /** The search page of a word: the content server's search address (hidden) with the word; none for no word. */
    @JvmStatic
    fun composeTag(word: String?): String? {
        if (word.isNullOrBlank()) {
            return null
        }
        // The word is trimmed and URI-encoded before being appended: " hot news " gives
        // hot%20news.
        return StringDecoder.decode(byteArrayOf(), 42) + Uri.encode(word.trim())
    }
}
