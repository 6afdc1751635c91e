/*
 * Hands a PromoFragment to FragmentContainerActivity through the shared ObjectStore, under the key
 * the container reads, and then builds the activity. The build must throw an
 * ExceptionInInitializerError raised from within the fragment. The test then checks the state
 * reached before that point: the bound clock view model holds a two-digit, colon, two-digit time,
 * and the splash flag is still false. tearDown clears the static store so the page does not carry
 * into other tests.
 */
package app.promo.banner

import android.os.Looper
import app.base.framework.core.page.store.ObjectStore
import app.container.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The charging page in the fragment container, as the flow factory hands it on. */
@RunWith(RobolectricTestRunner::class)
class PromoFragmentTest {

    @After
    fun tearDown() {
        ObjectStore.instance = null
    }

    @Test
    fun opensWithItsClockAndStopsWhereTheBatteryMonitorStarts() {
        val page = PromoFragment.newInstance()
        // The store must hold the page before the activity is built, because the container takes
        // its fragment from here during setup.
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        try {
            Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
            fail("the battery monitor started")
        } catch (e: ExceptionInInitializerError) {
            // the monitor's battery service name is hidden, so its start fails
            assertTrue(e.stackTrace.any { it.className == PromoFragment::class.java.name })
        }
        // Runs work that was posted before the failure, so that updates to the binding and its
        // LiveData are applied before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // up to there the page is built and its clock bound
        val clock = page.requireBinding().viewModel!!
        assertTrue(clock.time.value!!.matches(Regex("\\d\\d:\\d\\d")))
        assertEquals(false, page.viewModelLazy.value.isSplashReady.value)
    }
}
