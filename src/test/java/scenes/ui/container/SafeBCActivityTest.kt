/*
 * Registers a sink on the shared EventBroadcaster around each test; stayFor() opens
 * SafeBCActivity, moves its startTime back by the stay, runs it to destroy and reads the bucket
 * from the last reported parameters.
 */
package scenes.ui.container

import app.bootstrap.EventBroadcaster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Stay-time log of the scene container: the time on screen is reported as a coarse bucket. */
@RunWith(RobolectricTestRunner::class)
class SafeBCActivityTest {
    private val reported = mutableListOf<Map<String, Any?>>()
    /**
     * Events without parameters are dropped, so reported.last() is the latest event that carried
     * some.
     */
    private val sink = EventBroadcaster.Sink { _, params -> if (params.isNotEmpty()) reported.add(params) }

    @Before
    fun setUp() = EventBroadcaster.instance.register(sink)

    @After
    fun tearDown() = EventBroadcaster.instance.unregister(sink)

    // the event and parameter names are hidden strings, so the bucket sits under ""
    private fun stayFor(millis: Long): Any? {
        val controller = Robolectric.buildActivity(SafeBCActivity::class.java).setup()
        controller.get().startTime -= millis
        controller.pause().stop().destroy()
        return reported.last()[""]
    }

    @Test
    fun aShortStayIsReportedInTheTenSecondBucket() {
        assertEquals("10", stayFor(0))
    }

    @Test
    fun longerStaysFallIntoTheirBuckets() {
        // Buckets include their lower edge: 10 000 ms already gives "30", and exactly 60 000 ms
        // gives "180", not "60".
        assertEquals("30", stayFor(10_000))
        assertEquals("60", stayFor(59_000))
        assertEquals("180", stayFor(60_000))
        assertEquals("300", stayFor(180_000))
    }
}
