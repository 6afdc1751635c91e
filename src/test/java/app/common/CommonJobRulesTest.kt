/*
 * Robolectric tests of timing and gating rules. They cover QuietHoursPolicy's flag, its delay
 * until the hour ends and its do-not-disturb switch, SdkInitializer's start gate and its pending
 * callback, and CountDownCloseView's countdown. setUp initialises the key-value store and fetches
 * the NotificationManager, whose shadow each do-not-disturb test uses to grant or deny policy
 * access.
 */
package app.common

import android.app.NotificationManager
import android.content.Context
import app.catalog.model.Action
import app.logging.timing.QuietHoursPolicy
import app.permission.SdkInitializer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import org.robolectric.shadows.ShadowLooper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CommonJobRulesTest {

    private lateinit var notifications: NotificationManager

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    // Quiet-hours flag, as the proxy worker runs it

    @Test
    fun withoutConfigTheQuietPeriodIsTheWholeHourSoTheFlagIsOffAndWaitsForTheHourToEnd() {
        val policy = QuietHoursPolicy()
        assertFalse(policy.isEnabled)
        // The seconds into the hour are read both before and after durationOf, which brackets the
        // expected remaining time even if the clock ticks during the call.
        val before = secondsIntoHour()
        val delay = policy.durationOf(0)
        val after = secondsIntoHour()
        // The delay is at least 1 ms and at most one hour in milliseconds.
        assertTrue(delay in 1L..3_600_000L)
        // If the hour rolls over between the two readings, after is smaller than before and the
        // bracket is skipped. Example: before 600 and after 601 give a window of 2,999,000 to
        // 3,000,000 ms.
        if (after >= before) {
            assertTrue(delay in (3600 - after) * 1000L..(3600 - before) * 1000L)
        }
    }

    private fun secondsIntoHour(): Int =
        Calendar.getInstance().run { get(Calendar.MINUTE) * 60 + get(Calendar.SECOND) }

    @Test
    fun quietPeriodSwitchesDoNotDisturbOnOnceWhenThePolicyMayBeChanged() = runBlocking {
        // Granting policy access lets the policy change the interruption filter.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        val policy = QuietHoursPolicy()
        // true means this call switched do-not-disturb on, which leaves the filter at priority.
        assertTrue(policy.awaitValue())
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.currentInterruptionFilter)
        // Already on: nothing left to switch.
        assertFalse(policy.awaitValue())
    }

    @Test
    fun quietPeriodReportsFalseWhenTheAppMayNotChangeThePolicy() = runBlocking {
        // Without policy access nothing can be switched, so the result is false.
        shadowOf(notifications).setNotificationPolicyAccessGranted(false)
        assertFalse(QuietHoursPolicy().awaitValue())
    }

    // SDK start gate

    @Test
    fun forcedStartProceedsAndHandsTrueToTheWaitingCallbackOnce() {
        val initializer = SdkInitializer()
        val answers = ArrayList<Boolean>()
        // The start gate hands its answer to pendingCallback.
        initializer.pendingCallback = Action { answers.add(it) }
        // The second argument forces the start past the gate. The callback receives true once and
        // is then cleared, so it cannot fire again.
        assertTrue(initializer.start("test", true))
        assertEquals(listOf(true), answers)
        assertNull(initializer.pendingCallback)
    }

    @Test
    fun unforcedStartWaitsWhileNoAdConfigHasLoaded() {
        // Clearing the shared ad queue leaves no loaded ad config, so an unforced start returns
        // false and keeps the same callback waiting.
        ad.config.AdConfig.instance.adQueue.value = null
        val initializer = SdkInitializer()
        val callback = Action<Boolean> { }
        initializer.pendingCallback = callback
        assertFalse(initializer.start("test"))
        assertSame(callback, initializer.pendingCallback)
    }

    // Count-down close view: the close icon shows once the seconds have run out

    @Test
    fun countDownShowsTheSecondsThenSwapsThemForAnEnabledCloseIcon() {
        // Built in code with null attributes, so the view uses its default countdown.
        val view = CountDownCloseView(RuntimeEnvironment.getApplication(), null)
        assertFalse(view.isEnabled)
        // After 1 s the seconds still show; after 5 s in total they are gone and the view is
        // enabled, so the default countdown ends somewhere in between.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, view.countText.visibility)
        assertEquals(View.GONE, view.closeIcon.visibility)
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.GONE, view.countText.visibility)
        assertEquals(View.VISIBLE, view.closeIcon.visibility)
        assertTrue(view.isEnabled)
    }
}
