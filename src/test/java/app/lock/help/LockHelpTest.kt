/*
 * Checks that the lock-screen help holder reaches the app's base component and that FeatureGate
 * follows the device manufacturer and a remote switch string. useRemoteConfig swaps the
 * process-wide remote config, and the @After hook restores it so other tests see the usual config.
 */
package app.lock.help

import app.android.Components
import app.config.bean.RemoteConfig
import app.config.bean.entity.AdRemoteConfig
import app.config.bean.useRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowBuild
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import app.config.bean.RemoteConfigs
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Lock-screen help: its holder loads (its hidden strings decode to nothing) and reaches the app's dependencies; its feature gate follows the ROM's switches. */
@RunWith(RobolectricTestRunner::class)
class LockHelpTest {

    @After
    fun restoreConfig() = RemoteConfigs.restore()

    @Test
    fun theHelperLoadsAndGivesTheAppsDependencies() {
        val app = RuntimeEnvironment.getApplication()
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
        // The component provider returns the same application installed just before, so it reads
        // the shared base component.
        assertSame(app, ActionClickListener.componentProvider.application)
    }

    @Test
    fun theFeatureGateReadsTheRomsSwitchForThisAndroidVersion() {
        // With no remote config the gate is on for the default manufacturer and turns off once the
        // shadow build reports another manufacturer.
        useRemoteConfig(null)
        assertTrue(FeatureGate.isFeatureEnabled())
        ShadowBuild.setManufacturer("xiaomi")
        assertFalse(FeatureGate.isFeatureEnabled())

        // SDK 35 reads the 11th switch
        val tags = Gson().fromJson("{\"romSwitch1\":\"00000000001\"}", AdRemoteConfig::class.java)
        useRemoteConfig(RemoteConfig().apply { tagList = tags })
        assertTrue(FeatureGate.isFeatureEnabled())
        useRemoteConfig(RemoteConfig().apply { tagList = Gson().fromJson("{\"romSwitch1\":\"00000000000\"}", AdRemoteConfig::class.java) })
        assertFalse(FeatureGate.isFeatureEnabled())
    }
}
