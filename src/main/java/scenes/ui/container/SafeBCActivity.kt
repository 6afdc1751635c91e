/*
 * Logs a screen view when created and, when destroyed, logs an event carrying how long the screen
 * stayed open, rounded up into a few second buckets.
 */
package scenes.ui.container

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.fragment.holder.OverlayActivity
import app.storage.scan.EventLog
import app.util.codec.decryptBase64
import support.text.StringDecoder
import kotlin.math.absoluteValue

class SafeBCActivity : OverlayActivity() {

    /**
     * Set at the end of onCreate and read in onDestroy to measure time on screen.
     */
    @JvmField
    var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLog.logScreen(decryptBase64(byteArrayOf(), 14))
        // Runs in lifecycleScope, so it is cancelled along with the activity.
        lifecycleScope.launchWhenCreated {
            EventLog.logScreen(StringDecoder.decode(byteArrayOf(), 27))
        }
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        // absoluteValue keeps the duration non-negative if the wall clock moves backwards.
        val duration = (System.currentTimeMillis() - startTime).absoluteValue
        // Integer division truncates, so 9999 ms is 9 s, reported as 10; 45000 ms is 45 s,
        // reported as 60.
        val seconds = duration / 1000
        // Report how long the screen stayed open as a coarse bucket in seconds
        val group = when (seconds) {
            in (0..9) -> 10
            in (10..29) -> 30
            in (30..59) -> 60
            in (60..179) -> 180
            else -> 300
        }
        EventLog.logEvent(
            StringDecoder.decode(byteArrayOf(), 126),
            mapOf(decryptBase64(byteArrayOf(), 175) to group.toString())
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
