/*
 * Walks FlowPageLoader through both of its answers for the same rule. The first call throws
 * AdsException yet still calls the step's continuation; after the main looper runs, a second call
 * returns a PlaqueAdFragment. Hosted in a SafeBCActivity, that page fills its ad container after
 * about a second, and its close icon calls the continuation and finishes the host.
 */
package ads.plaque

import ad.config2.RemoteConfig.NavRule
import android.os.Looper
import app.ad.AdRun
import app.fragment.flow.FragmentFactory.FlowConfig
import app.main.ui.databinding.PlaqueBinding
import com.tz.gg.pipe.AdsException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scenes.ui.container.SafeBCActivity

/** The flow step's plaque loader passes the step and preloads while no ad is cached, then hands on the plaque page, whose close moves the flow on. */
@RunWith(RobolectricTestRunner::class)
class FlowPageLoaderTest {

    @Test
    fun theStepPassesUntilAnAdIsCachedThenThePlaquePageShowsIt() {
        AdRun.consent("flow_plaque,msg,3")
        val rule = NavRule(paths = listOf("unlock:flow_plaque"), adKey = "flow_plaque")
        val steps = mutableListOf<String>()
        val loader = FlowPageLoader(FlowConfig(rule, "unlock"))

        // Even as it throws, the loader has called this continuation, as the next assertion shows.
        assertThrows(AdsException::class.java) { loader.newFragment(rule) { steps += "next" } }
        assertEquals(listOf("next"), steps)
        // Idling the main looper lets the preload started by the failed call finish, so an ad is
        // cached for the second call.
        shadowOf(Looper.getMainLooper()).idle()

        val page = loader.newFragment(rule) { steps += "close" } as PlaqueAdFragment
        val host = Robolectric.buildActivity(SafeBCActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // 1100 ms of looper time covers the page's one-second wait before it loads its ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val binding = page.binding as PlaqueBinding
        assertEquals(1, binding.adContainer.childCount)

        binding.closeIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each continuation ran once: the first call's "next" and the page's "close".
        assertEquals(listOf("next", "close"), steps)
        assertTrue(host.isFinishing)
    }
}
