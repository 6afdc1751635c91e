package app.bootstrap

import android.content.Context
import android.content.pm.ApplicationInfo
import app.base.region.RegionFilter

/**
 * The checks that keep third-party content off a device, and the events that tell which one did.
 * Each report names the check (first, second, third) and the scene it held back.
 */
object StatsReporter {

    /** A debuggable build: content SDKs are not shown on it. */
    fun isEligible(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The local switch is on while the user has not yet given consent. */
    fun isConfigEnabled(): Boolean = PrefsReader.instance.isEnabled()

    /** The account was placed in a region by the server. */
    fun isRegionMatch(): Boolean = RegionFilter.regionInfo().isNotEmpty()

    fun reportFirstEvent(scene: Int) = report("stats_first", scene)

    fun reportSecondEvent(scene: Int) = report("stats_second", scene)

    fun reportThirdEvent(scene: Int) = report("stats_third", scene)

    private fun report(name: String, scene: Int) =
        EventBroadcaster.dispatchToAll(name, mapOf("scene" to scene))
}
