/*
 * Keeps its report state in the default MMKV store under keyShown and keyCount, so it outlasts the
 * process. fragment2 is volatile, so every thread sees a change to the in-progress flag at once.
 */
package app.scenes

import app.file.Logger
import app.lock.help.HelpTracker
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * State of the one-time scenes report ([fetchScenes]): whether it was sent, how many attempts were
 * made (at most [maxCount]), the in-progress flag, and the request itself.
 */
object ScenesUtils {

    val logSink: Logger.LogSinkProvider get() = HelpTracker.tracker

    /** True while a report is under way. */
    @Volatile
    @JvmField
    var fragment2 = false

    val mmkv: MMKV get() = MMKV.defaultMMKV()

    const val keyShown = "scenes_report_sent"
    const val keyCount = "scenes_report_count"
    const val maxCount = 3

    /** The report's address: no server is known here, so none is set and the report is not sent. */
    @JvmField
    var reportUrl: String = ""

    private val client by lazy { OkHttpClient() }

    /** Counts an attempt and sends the report; null when it can't be sent. */
    fun requestReport(): Response? {
        // The count rises before the address is checked or the request is made, so every call uses
        // up an attempt whether or not it sends; a stored 2 becomes 3.
        mmkv.encode(keyCount, mmkv.getInt(keyCount, 0) + 1)
        if (reportUrl.isEmpty()) return null
        return try {
            // The response is closed at once, since only its arrival matters; any exception from
            // the call gives null.
            client.newCall(Request.Builder().url(reportUrl).build()).execute().also { it.close() }
        } catch (e: Exception) {
            null
        }
    }
}
