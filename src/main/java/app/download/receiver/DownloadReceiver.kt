/*
 * Listens for three broadcast actions and handles two of them by reading a long id extra.
 * register() adds all three actions to one filter on the application context, and the
 * AtomicBoolean makes it take effect only once. onReceive compares the intent action with strings
 * built by the same decoder calls as the filter. It logs positive ids through downloadStore; for
 * the third action it also passes messageFor(id) to ActionClickListener.dispatch.
 */
package app.download.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.file.Logger.LogSinkProvider as DownloadStore
import app.file.Logger
import app.util.codec.decryptBase64
import shared.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 监听下载相关的系统广播。
 */
class DownloadReceiver(context: Context) : BroadcastReceiver() {

    /**
     * The application context is used so registration is not tied to the lifetime of the context
     * passed in.
     */
    val appContext: Context = context.applicationContext
    val registered = AtomicBoolean(false)

    /**
     * A getter, so Logger.forTag runs again on every log call.
     */
    val downloadStore: DownloadStore
        get() = Logger.forTag(decryptBase64(byteArrayOf(), 2))

    /** Registers this receiver for the download actions it handles, once. */
    fun register() {
        // Repeated or concurrent calls return here, so the receiver is registered at most once;
        // the flag is never reset.
        if (!registered.compareAndSet(false, true)) return
        val filter = IntentFilter(StringDecoder.decodeString(byteArrayOf(), 121))
        filter.addAction(decryptBase64(byteArrayOf(), 61))
        filter.addAction(StringDecoder.decodeString(byteArrayOf(), 157))
        appContext.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            StringDecoder.decodeString(byteArrayOf(), 121) -> {
                // 此动作无需处理
            }

            decryptBase64(byteArrayOf(), 61) -> {
                val id = intent.getLongExtra(decryptBase64(byteArrayOf(), 181), -1)

                // A missing extra yields the default -1, so it is skipped, and so is an id of 0.
                if (id > 0) {
                    downloadStore.verbose(StringDecoder.decodeString(byteArrayOf(), 29) + id)
                }
            }

            StringDecoder.decodeString(byteArrayOf(), 157) -> {
                val id = intent.getLongExtra(StringDecoder.decodeString(byteArrayOf(), 204), -1)

                if (id > 0) {
                    downloadStore.log(decryptBase64(byteArrayOf(), 221) + id)
                    ActionClickListener.dispatch(ActionClickListener.messageFor(id))
                }
            }
        }
    }
}
