/*
 * Tests BatEnv.checkIntervalPassed, which returns normally once the last battery or power scene
 * was shown longer ago than batPcCheckIntervalSeconds from the loaded config. Otherwise it throws
 * AdsException with code 1025. lastShownAgo installs the config through RemoteConfigs.use and
 * writes the last show time into the default MMKV store. restoreConfig puts the config back after
 * each test.
 */
package app.trigger.bat

import app.config.bean.RemoteConfig
import app.config.bean.RemoteConfigs
import app.config.bean.entity.AdRemoteConfig
import com.tencent.mmkv.MMKV
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Trigger gate: a battery or power scene waits the loaded config's check interval after the last one shown. */
@RunWith(RobolectricTestRunner::class)
class BatEnvTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun restoreConfig() = RemoteConfigs.restore()

    // the show keys are hidden strings, so both scenes keep their last show under ""
    private fun lastShownAgo(seconds: Long, intervalSeconds: Int) {
        RemoteConfigs.use(RemoteConfig().apply { tagList = AdRemoteConfig().apply { batPcCheckIntervalSeconds = intervalSeconds } })
        // Seconds become milliseconds because the show time is stored as epoch millis.
        MMKV.defaultMMKV().encode("", System.currentTimeMillis() - seconds * 1000)
    }

    @Test
    fun aSceneShownLongerAgoThanTheIntervalLetsTheNextOnePass() {
        lastShownAgo(30, 10)
        // The show was 30 s ago against a 10 s interval, so the call returns, and any exception
        // fails the test.
        runBlocking { BatEnv.checkIntervalPassed() }
    }

    @Test
    fun aSceneShownWithinTheIntervalStopsTheNextWithCode1025() {
        lastShownAgo(130, 300)
        try {
            runBlocking { BatEnv.checkIntervalPassed() }
            fail()
        } catch (e: AdsException) {
            assertEquals(1025, e.code)
            // A 300 s interval is reported as 300000, so the message ends with the interval in
            // milliseconds. The show 130 s ago falls inside it.
            assertEquals(true, e.message!!.endsWith(" 300000"))
        }
    }
}
