package app.update.delay

import app.cache.file.SharedPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hourly session refresh: run once, then due again an hour after its stored run time. */
@RunWith(RobolectricTestRunner::class)
class HourlyWorkerTest {

    @Test
    fun runsAtMostOncePerHour() {
        // the worker's preferences file and keys are hidden (""), a name that the start-up also writes an
        // int under; start from an empty file, as on a first run
        SharedPrefs.preferences.edit().clear().commit()
        val worker = HourlyWorker()
        assertTrue(worker.durationOf(0) == 3_600_000L)

        val before = System.currentTimeMillis()
        assertTrue(runBlocking { worker.doWork() })
        assertTrue(SharedPrefs.getLong("", 0L) >= before)
        // just run: the next one is due in (nearly) an hour
        val next = worker.durationOf(1)
        assertTrue(next in 3_590_000L..3_600_000L)
    }

    @Test
    fun theSixHourlyConfigRequestRunsWhileOnline() {
        // the host's network is connected: the config request, which needs it, is due
        assertTrue(SixHourlyWorker().isEnabled())
    }
}
