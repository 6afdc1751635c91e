package app.ad.flow

import ad.config2.RemoteConfig.NavRule
import android.os.Looper
import app.ad.AdRun
import app.ad.screen.AdItem
import app.ad.screen.FlowFragmentFactory
import app.bootstrap.EventBroadcaster
import app.databinding.AdItemBinding
import app.fragment.flow.FragmentFactory.FlowConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scenes.ui.container.SafeBCActivity

/** Both flow-step ad factories report the flow's start and show their ad page in the flow host; its close button ends it. */
@RunWith(RobolectricTestRunner::class)
class AdFlowHandlerTest {
    private val reported = mutableListOf<Map<String, Any?>>()
    private val sink = EventBroadcaster.Sink { _, params -> reported.add(params) }

    @After
    fun tearDown() = EventBroadcaster.instance.unregister(sink)

    @Test
    fun eachAdStepShowsItsPageAndItsCloseEndsIt() {
        AdRun.consent()
        EventBroadcaster.instance.register(sink)
        val config = FlowConfig(NavRule(paths = listOf("unlock:msg")), "unlock")
        for (factory in listOf(AdFlowHandler(config), FlowFragmentFactory(config))) {
            reported.clear()
            val page = factory.newFragment(config.source) {} as AdItem
            // the step's start carries the flow's key (its parameter name is hidden)
            assertEquals(config.toFlowPath().getFlowKey(), reported.first()[""])

            val host = Robolectric.buildActivity(SafeBCActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            // the step's ad position has a hidden name: no ad comes, and the page waits for its close
            assertEquals(0, (page.getBinding() as AdItemBinding).container.childCount)
            assertFalse(host.isFinishing)

            (page.getBinding() as AdItemBinding).closeView.performClick()
            assertTrue(host.isFinishing)
        }
    }

    @Test
    fun aFlowPathHandedOnAsSerializableStillAnswersItsSteps() {
        // the route page's argument: Java serialization skips the path's own initialisers
        val path = FlowConfig(NavRule(paths = listOf("unlock:msg")), "unlock").toFlowPath()
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(path) }.toByteArray()
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as FlowPath
        assertEquals(path.getStepPath(1), back.getStepPath(1))
        assertEquals(path.getFlowKey(), back.getFlowKey())
    }
}
