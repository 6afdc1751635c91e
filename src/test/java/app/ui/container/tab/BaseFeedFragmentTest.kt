/*
 * Hosts feed pages directly in a plain FragmentActivity. A FrameLayout with a generated id is set
 * as content, the fragment is added to it with commitNow, and the main looper is idled. Two small
 * subclasses fix the feed key and tab mode that the base class reads. One test first stores and
 * loads a remote config whose tab entry uses its subclass's type, so the feed's config branch
 * runs; the other runs with no config and checks the empty-state views.
 */
package app.ui.container.tab

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ui.container.databinding.BagBinding
import org.junit.Assert.assertEquals
import ad.config2.TabConfig
import app.appconfig.manager.AppConfigManager
import app.cache.net.AppConfigImpl
import app.config.bean.RemoteConfig
import app.net.http.ApiResponse
import common.json.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tab's feed page shows in its container; with no tab in the config it shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class BaseFeedFragmentTest {

    /**
     * Feed page for the video key in tab mode. With no stored config, its tab is not found.
     */
    class TabFeedFragment : BaseFeedFragment() {
        override fun feedKey(): String = "video"
        override fun isTabMode(): Boolean = true
    }

    /** A tab whose type is the hidden one (empty here) that the feed's first branch reads. */
    class HiddenTypeFeedFragment : BaseFeedFragment() {
        override fun feedKey(): String = ""
        override fun isTabMode(): Boolean = true
    }

    @Test
    fun aConfiguredTabOfTheHiddenTypeRunsItsGatesAndShowsTheEmptyViewWithoutThrowing() {
        val config = RemoteConfig().apply { paramMap = GsonHolder.gson().fromJson("{\"tab1\":{\"type\":\"\"}}", TabConfig::class.java) }
        // The response is stored first and then requested through the manager, so the manager
        // holds this config before the fragment is created.
        AppConfigImpl().storeConfig(ApiResponse(0, "", config))
        // GlobalScope is a delicate coroutines API, hence the suppression.
        @Suppress("OPT_IN_USAGE")
        val request = GlobalScope.async(Dispatchers.IO) { AppConfigManager.instance.requestConfig(false) }
        // The request runs on an IO thread while this loop keeps draining the paused main looper,
        // so any work the request posts to the main thread can run. The loop polls every 5 ms
        // until the request completes.
        while (!request.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A generated id lets the fragment transaction name this container.
        val host = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(host)
        val fragment = HiddenTypeFeedFragment()
        // commitNow attaches the fragment synchronously; the idle then runs what its creation
        // posted.
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Reaching this line without an exception, with the empty view shown, is the whole check
        // here.
        assertEquals(View.VISIBLE, (fragment.binding as BagBinding).noDataView.visibility)
    }

    @Test
    fun aTabFeedShowsInItsContainerAndFallsBackToItsEmptyView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(host)
        val fragment = TabFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.binding as BagBinding
        // The fragment's root view is attached directly to the host container.
        assertTrue(fragment.view!!.parent === host)
        assertEquals(View.VISIBLE, binding.feedContainer.visibility)
        assertEquals(View.VISIBLE, binding.container.visibility)
        // No remote config: the tab is not found, so no feed fragment comes and the empty view shows.
        assertEquals(View.VISIBLE, binding.noDataView.visibility)
        assertEquals(View.GONE, binding.contentView.visibility)
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }
}
