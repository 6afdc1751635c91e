/*
 * Robolectric tests of ProcessCleaner against a shadow package manager seeded with one package per
 * case: a plain user app, a system app, an updated system app and a stopped app. getUserPackages
 * must keep only the plain user app, and killBackgroundApps must return its failure code 3 in this
 * environment.
 */
package app.cleaner

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.android.Components
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ProcessCleaner picks the user apps it may stop and reports 3 when it cannot. */
@RunWith(RobolectricTestRunner::class)
class ProcessCleanerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
        val pm = shadowOf(app.packageManager)
        // Flags 0 marks the only package with none of the excluding flags, so it is the only one
        // expected in the list.
        pm.installPackage(pkg("com.example.user", 0))
        pm.installPackage(pkg("com.example.system", ApplicationInfo.FLAG_SYSTEM))
        pm.installPackage(pkg("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP))
        pm.installPackage(pkg("com.example.stopped", ApplicationInfo.FLAG_STOPPED))
    }

    /**
     * Builds a PackageInfo whose ApplicationInfo carries the given flags; packageName is set on
     * both objects so they agree.
     */
    private fun pkg(name: String, flags: Int) = PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
    }

    @Test
    fun killingRunsUpToTheHiddenServiceNameAndReportsFailure() {
        // the activity manager's service name is hidden, so no manager is found: the failure code
        assertEquals(3, ProcessCleaner.killBackgroundApps())
    }

    @Test
    fun onlyRunningUserAppsOtherThanThisOneAreListed() {
        // The result type is nullable; with packages installed it must not be null.
        val names = ProcessCleaner.getUserPackages()!!.map { it.packageName }
        assertEquals(listOf("com.example.user"), names)
    }
}
