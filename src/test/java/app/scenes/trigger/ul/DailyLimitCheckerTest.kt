/*
 * Tests DailyLimitChecker.isDailyLimited against three values it reads from the default MMKV store
 * under DeeplinkStrings keys: the stored day, that day's count and the last show time in epoch
 * millis. seed writes all three together, so each case fixes every input at once. The cases show a
 * limit once today's count reaches 50, a fresh start when the stored day is an earlier one, and a
 * limit while the last show was 10 s ago but not when it was 61 s ago.
 */
package app.scenes.trigger.ul

import org.robolectric.RuntimeEnvironment
import app.deeplink2.DeeplinkStrings
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DailyLimitCheckerTest {

    private val keys = DeeplinkStrings()
    private lateinit var store: MMKV

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        store = MMKV.defaultMMKV()
    }

    /**
     * The day is the yyyyMMdd digits read as one Long, so today() - 1 is always a smaller number
     * than today, even on the first of a month where it is not a real date.
     */
    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()).toLong()

    private fun seed(day: Long, count: Int, lastShow: Long) {
        store.encode(keys.dailyKey, day)
        store.encode(keys.dailyCountKey, count)
        store.encode(keys.displayKey, lastShow)
    }

    @Test
    fun freshPoolIsNotLimited() = runBlocking {
        assertFalse(DailyLimitChecker.isDailyLimited())
    }

    @Test
    fun limitsOnceTodaysCountReachesFiftyButNotBelow() = runBlocking {
        // An hour ago is far past the show interval, so only the count decides these two calls: 49
        // passes and 50 is limited.
        val longAgo = System.currentTimeMillis() - 3_600_000L
        seed(today(), 49, longAgo)
        assertFalse(DailyLimitChecker.isDailyLimited())
        seed(today(), 50, longAgo)
        assertTrue(DailyLimitChecker.isDailyLimited())
    }

    @Test
    fun countOfAnEarlierDayStartsAfresh() = runBlocking {
        seed(today() - 1, 50, System.currentTimeMillis() - 3_600_000L)
        assertFalse(DailyLimitChecker.isDailyLimited())
    }

    @Test
    fun limitsUntilTheIntervalSinceTheLastShowHasPassed() = runBlocking {
        // A count of 1 keeps the count gate open, so the last show time alone decides, bracketing
        // the interval between 10 s and 61 s.
        seed(today(), 1, System.currentTimeMillis() - 10_000L)
        assertTrue(DailyLimitChecker.isDailyLimited())
        seed(today(), 1, System.currentTimeMillis() - 61_000L)
        assertFalse(DailyLimitChecker.isDailyLimited())
    }
}
