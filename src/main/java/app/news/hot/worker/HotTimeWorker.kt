/*
 * Redraws the widget on the main thread and schedules the next run for the start of the next
 * minute. The delay is worked out from the current second of the wall clock, so runs line up with
 * minute boundaries.
 */
package app.news.hot.worker

import app.navigation.NavigatorLogHelper
import app.util.codec.decryptBase64
import app.util.text.BuilderStringDecoder
import app.value.flag.BaseWorker
import app.widget.updater.WidgetUpdater
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder

internal class HotTimeWorker : BaseWorker() {
    companion object {
        init { decryptBase64(byteArrayOf(), 122) }
    }
    override suspend fun doWork(): Boolean {
        NavigatorLogHelper.info(StringDecoder.decode(byteArrayOf(), 222), StringDecoder.decode(byteArrayOf(), 49))
        withContext(Dispatchers.Main) {
            WidgetUpdater.instance.update()
        }
        return true
    }

    override fun durationOf(attempt: Int): Long {
        val current = Calendar.getInstance()
        // Clamping to 0..59 keeps the delay within 1..60 seconds, so it is never zero.
        val seconds = max(0, min(current.get(Calendar.SECOND), 59))
        // Seconds left until the next full minute
        val delay = 60 - seconds
        // Logs the current second and the computed delay.
        NavigatorLogHelper.info(StringDecoder.decode(byteArrayOf(), 178), StringBuilder().also { BuilderStringDecoder.appendDecoded(byteArrayOf(), 10, it, seconds) }.append(decryptBase64(byteArrayOf(), 39)).append(delay).toString())
        // At second 45 the delay is 15, which gives 15000 ms. At second 0 it gives 60000 ms.
        return 1000L * delay
    }
}
