/*
 * Sends broadcasts through the Robolectric application and checks the shared state that the
 * registered receivers write. setUp installs a fresh BaseAppComponent before each test. Each test
 * then sends an intent, idles the main looper so the receivers run, and reads the results. A
 * replaced package lands in PackageChangeTask.packageEvents. An added package adds one HelpTracker
 * record and leaves packageEvents null. The bare action zeroes LockState.lastTime and posts an
 * empty string to bootEvents.
 */
package app.receiver

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.android.Components
import app.lock.help.HelpTracker
import app.ui.lock.LockState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Receivers job: package changes and the app-wide actions, registered as the app registers them (at its start). */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Installed again before every test so that any receiver reaching for the app component
        // finds one.
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
    }

    // the action, scheme and extra names are hidden strings (""), so the intents carry those
    private fun packageIntent(pkg: String) = Intent("", Uri.parse(pkg))

    /**
     * Broadcast delivery is queued on the main looper, so without idling no receiver would have
     * run when the assertions read the state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aReplacedPackageIsPostedToItsObservers() {
        // The true boolean extra is what marks this change as a replacement, and the added-package
        // test sends the same kind of intent without it.
        app.sendBroadcast(packageIntent("com.example.replaced").putExtra("", true))
        idle()
        assertEquals("com.example.replaced", PackageChangeTask.packageEvents.value)
    }

    @Test
    fun aNewPackageIsRecordedNotPosted() {
        // The count is taken as a before-and-after difference because HelpTracker is a shared
        // tracker that may already hold records.
        val before = HelpTracker.getTracker().records.size
        app.sendBroadcast(packageIntent("com.example.added"))
        idle()
        assertEquals(before + 1, HelpTracker.getTracker().records.size)
        assertNull(PackageChangeTask.packageEvents.value)
    }

    @Test
    fun theFirstActionResetsTheLockTimeAndSignalsBoot() {
        // A non-zero value is planted first, so the later 0 proves the receiver reset it.
        LockState.getState().lastTime = 1234L
        app.sendBroadcast(Intent(""))
        idle()
        assertEquals(0L, LockState.getState().lastTime)
        assertEquals("", ActionReceiverRegistrar.bootEvents.value)
    }
}
