package app.trigger.bat

import com.tencent.mmkv.MMKV
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Trigger gate: a battery or power scene waits the check interval (120 s without a config) after the last one shown. */
@RunWith(RobolectricTestRunner::class)
class BatEnvTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    // the show keys are hidden strings, so both scenes keep their last show under ""
    private fun lastShownAgo(millis: Long) {
        MMKV.defaultMMKV().encode("", System.currentTimeMillis() - millis)
    }

    @Test
    fun aSceneShownLongAgoLetsTheNextOnePass() {
        lastShownAgo(121_000)
        runBlocking { BatEnv.checkIntervalPassed() }
    }

    @Test
    fun aSceneShownWithinTheIntervalStopsTheNextWithCode1025() {
        lastShownAgo(30_000)
        try {
            runBlocking { BatEnv.checkIntervalPassed() }
            fail()
        } catch (e: AdsException) {
            assertEquals(1025, e.code)
            assertEquals(true, e.message!!.endsWith(" 120000"))
        }
    }
}
