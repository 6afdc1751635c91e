/*
 * Tests the remote-config manager under Robolectric. A config response is stored first through
 * AppConfigImpl. requestConfig is then driven through the run helper, and the published params are
 * read back from ConfigStore. The run helper starts each suspend call on the IO dispatcher and
 * turns the main looper until the call finishes, so anything the call posts to the main thread
 * also runs.
 */
package app.appconfig.manager

import app.cache.file.AppContext
import app.cache.net.AppConfigImpl
import app.config.bean.ConfigStore
import app.config.bean.RemoteConfig
import app.net.http.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Remote config: the cached answer is published and read by the config store; a refresh without a server keeps it. */
@RunWith(RobolectricTestRunner::class)
class AppConfigManagerTest {

    @Before
    fun setUp() {
        // Gives AppContext the Robolectric application before any config class is used in a test.
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    /** Runs a request off the main thread while the main looper turns, as the app's coroutines do. */
    private fun <T> run(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val deferred = GlobalScope.async(Dispatchers.IO) { block() }
        // This is a busy-wait: each pass runs what the request posted to the main looper, then
        // sleeps 5 ms, so a request that never completes keeps the test waiting.
        while (!deferred.isCompleted) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // getCompleted is only legal once the deferred has completed, which the loop guarantees;
        // an exception thrown by block is rethrown here.
        return deferred.getCompleted()
    }

    @Test
    fun cachedConfigIsPublishedAndKeptWhenTheServerCannotBeReached() {
        val cached = RemoteConfig().apply { params = mapOf("feed" to "on") }
        // The response is built with code 0 and the cached config as its payload, and storeConfig
        // reports true when it has been stored.
        assertTrue(AppConfigImpl().storeConfig(ApiResponse(0, "", cached)))

        assertTrue(run { AppConfigManager.instance.requestConfig(false) })
        assertEquals("on", ConfigStore.getParam("feed"))
        // A key absent from the params reads back as an empty string, not null.
        assertEquals("", ConfigStore.getParam("other"))

        // a forced refresh has no signing settings and no reachable server: it fails, the cached config stays
        assertTrue(run { AppConfigManager.instance.requestConfig(true) })
        // configValue still holds a successful result after the refresh, so the failed refresh did
        // not replace it.
        assertTrue(AppConfigManager.instance.configValue!!.isSuccess())
        assertEquals("on", ConfigStore.getParam("feed"))
    }

    @Test
    fun appVersionsFailWithoutAServer() {
        assertEquals(false, run { AppConfigManager.instance.requestAppVersions() })
    }
}
