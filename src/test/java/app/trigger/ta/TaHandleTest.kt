/*
 * Tests TaHandle.checkBaseCondition, the gate a TA trigger must pass. refusal turns its
 * AdsException into the code and a normal return into null. One test walks one AdRemoteConfig
 * through four states: no config gives 1018, a switched-on config with a 3600 start delay gives
 * 1016, no delay with a show just now gives 1022, and a show 10 s ago opens the gate.
 */
package app.trigger.ta

import app.config.bean.RemoteConfig
import app.config.bean.entity.AdRemoteConfig
import app.config.bean.useRemoteConfig
import app.file.store.AppProvider
import com.tencent.mmkv.MMKV
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.After
import org.junit.Test
import app.config.bean.RemoteConfigs
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** TA trigger gate: closed by the config's switch, by the start delay and by a show under 5 s ago; open otherwise. */
@RunWith(RobolectricTestRunner::class)
class TaHandleTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Only AdsException is caught; any other exception fails the test.
     */
    private fun refusal(): Int? = try {
        runBlocking { TaHandle.checkBaseCondition() }
        null
    } catch (e: AdsException) {
        e.code
    }

    @After
    fun restoreConfig() = RemoteConfigs.restore()

    @Test
    fun theGateOpensOnlyWhenSwitchedOnDelayedEnoughAndNotJustShown() {
        useRemoteConfig(null)
        assertEquals(1018, refusal())

        val tags = AdRemoteConfig().apply { isCloseOpt = true; startDelay = 3600 }
        useRemoteConfig(RemoteConfig().apply { tagList = tags })
        assertEquals(1016, refusal())

        // With startDelay cleared the delay check no longer refuses, so the last-show time decides
        // the next two calls.
        tags.startDelay = null
        // the last-show key is a hidden string: the show is kept under ""
        AppProvider.store.encode(TaHandle.lastShownKey, System.currentTimeMillis())
        assertEquals(1022, refusal())

        // 10 s ago is past the 5 s gap, so the gate opens and refusal returns null.
        AppProvider.store.encode(TaHandle.lastShownKey, System.currentTimeMillis() - 10_000)
        assertEquals(null, refusal())
    }
}
