/*
 * Tests HEnv's home delay and daily-limit gates, and fetchScenes' one-time report, against remote
 * config installed with useRemoteConfig and counters in the default MMKV store. setUp initialises
 * MMKV, clears the config and empties ScenesUtils.reportUrl before each test. restoreConfig puts
 * the config back afterwards so no test leaks into another. The report test moves through four
 * states, checking the stored attempt count at each step: a config without the report switch, a
 * missing address, a local HttpServer that answers 200, and a store already at
 * ScenesUtils.maxCount.
 */
package app.scenes

import ad.config2.AdConfig
import app.config.bean.RemoteConfig
import app.config.bean.entity.AdRemoteConfig
import app.config.bean.useRemoteConfig
import app.scenes.trigger.ul.source.HEnv
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import app.config.bean.RemoteConfigs
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scene gates over the remote config and the stored counters: home delay and daily limit, and the one-time scenes report. */
@RunWith(RobolectricTestRunner::class)
class SceneGatesTest {

    private lateinit var store: MMKV

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        store = MMKV.defaultMMKV()
        // With no remote config the gates use their defaults: the first test expects the home
        // delay passed and no daily limit.
        useRemoteConfig(null)
        ScenesUtils.reportUrl = ""
    }

    @After
    fun restoreConfig() = RemoteConfigs.restore()

    @Test
    fun homeGateWaitsItsPollDelayAndClosesAtTheDailyLimit() = runBlocking {
        assertTrue(HEnv.isHomeDelayPassed())
        assertFalse(HEnv.isDailyLimited())

        // A poll delay of 3600 is not yet passed in a fresh run. With maxCount 0, even a count of
        // zero reaches the limit.
        val tags = AdRemoteConfig().apply { pollDelay = 3600L; maxCount = 0 }
        useRemoteConfig(RemoteConfig().apply { tagList = tags })
        assertFalse(HEnv.isHomeDelayPassed())
        assertTrue(HEnv.isDailyLimited())
    }

    /**
     * fetchScenes is given the runBlocking scope, so any work it launches in that scope finishes
     * before fetch returns and the counters can be read.
     */
    private fun fetch() = runBlocking { fetchScenes(this) }

    /**
     * Returns 0 when the counter has never been written.
     */
    private fun attempts() = store.getInt(ScenesUtils.keyCount, 0)

    @Test
    fun theReportIsSentOnceWithinItsAttempts() {
        // a config without the report switch keeps it off
        useRemoteConfig(RemoteConfig().apply { cacheConfig = AdConfig() })
        fetch()
        assertEquals(0, attempts())

        // no server address: the attempt counts, the report stays unsent
        useRemoteConfig(null)
        // Set to true so the test can check that an attempt without an address resets it to false.
        ScenesUtils.fragment2 = true
        fetch()
        assertEquals(1, attempts())
        assertFalse(store.getBoolean(ScenesUtils.keyShown, false))
        assertFalse(ScenesUtils.fragment2)

        // Port 0 lets the system pick a free port. The handler answers 200 with no body (length
        // -1) and closes the exchange.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
        server.start()
        try {
            ScenesUtils.reportUrl = "http://localhost:${server.address.port}/report"
            fetch()
            assertEquals(2, attempts())
            assertTrue(store.getBoolean(ScenesUtils.keyShown, false))
            // sent: no more attempts
            fetch()
            assertEquals(2, attempts())

            // keyShown is cleared but the count is set to maxCount. This checks that the attempt
            // cap alone blocks another try: the count stays at maxCount instead of reaching
            // maxCount + 1.
            store.encode(ScenesUtils.keyShown, false)
            store.encode(ScenesUtils.keyCount, ScenesUtils.maxCount)
            fetch()
            assertEquals(ScenesUtils.maxCount, attempts())
        } finally {
            // stop(0) shuts the server without waiting, and it runs even when an assertion above
            // fails.
            server.stop(0)
        }
    }
}
