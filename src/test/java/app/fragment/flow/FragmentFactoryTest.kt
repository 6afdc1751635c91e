/*
 * Checks FragmentFactory.createFragment, which picks a page factory from a FlowConfig made of a
 * navigation rule and a scene key, and the factories it can return. Each factory first fills a
 * FragmentConfig through attach, then newFragment builds the page for the rule, with the next task
 * as its continuation. The steps list records whether next ran, and every test expects it to stay
 * empty. The tab page factories are hosted in SafeBCActivity to prove their fragments are really
 * shown.
 */
package app.fragment.flow

import ad.config2.RemoteConfig.NavRule
import android.os.Looper
import app.config3.FragmentConfig
import app.flow.ui.FlowPageFactory
import app.fragment.flow.FragmentFactory.FlowConfig
import app.routing.listener.Task
import app.ui.batterycharge.BatteryChargeScreenFragment
import app.ui.batterycharge.WeatherDetailFragment
import app.ui.tabs.fragments.DetailFragmentFactory
import app.ui.tabs.fragments.PageFragmentFactory
import com.alibaba.android.arouter.exception.HandlerException
import com.tz.gg.pipe.AdsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scenes.ui.container.SafeBCActivity

/** The flow factory picks a page factory by the rule's type, and the factories hand their pages to the flow host. */
@RunWith(RobolectricTestRunner::class)
class FragmentFactoryTest {
    /**
     * The rule has two paths, the first with a colon-separated suffix, and the same rule is passed
     * to every factory.
     */
    private val rule = NavRule(paths = listOf("unlock:plaque_ad", "charge"))
    private val steps = mutableListOf<String>()
    private val next = Task { steps += "next" }

    @Test
    fun aHiddenTypeReachesTheRoutePageWhichStopsAtItsHiddenRoute() {
        // every type key is a hidden string (""), so a rule of type "" takes the first branch: the route page
        val handler = FragmentFactory.createFragment(FlowConfig(rule, "unlock"))!!
        val config = FragmentConfig().also(handler::attach)
        // The route page asks for priority 17 and to be visible.
        assertEquals(17, config.priority)
        assertTrue(config.visible)
        assertThrows(HandlerException::class.java) { handler.newFragment(rule, next) }
        assertTrue(steps.isEmpty())

        // A rule with only a close value and no paths yields no factory at all.
        assertNull(FragmentFactory.createFragment(FlowConfig(NavRule(close = "news"), "unlock")))
    }

    @Test
    fun theTabPageFactoriesShowTheirPagesAndTheFlowPageTypeSuppliesNone() {
        val config = FlowConfig(rule, "charge")
        for ((factory, page) in listOf(
            PageFragmentFactory(config) to WeatherDetailFragment::class.java,
            DetailFragmentFactory(config) to BatteryChargeScreenFragment::class.java
        )) {
            val shown = FragmentConfig().also(factory::attach)
            // Both tab page factories allow a single instance and are not cancelable.
            assertEquals(1, shown.maxCount)
            assertFalse(shown.cancelable)
            val fragment = factory.newFragment(rule, next)!!
            val host = Robolectric.buildActivity(SafeBCActivity::class.java).setup().get()
            // commitNow adds the fragment synchronously, and the following idle runs its posted
            // work before the single fragment and its view are checked.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, host.supportFragmentManager.fragments.single().javaClass)
            assertTrue(fragment.requireView().isShown)
        }

        // The flow page factory throws AdsException with code 63 instead of creating a page, and
        // the next task stays unrun.
        val failure = assertThrows(AdsException::class.java) { FlowPageFactory(config).newFragment(rule, next) }
        assertEquals(63, failure.code)
        assertTrue(steps.isEmpty())
    }
}
