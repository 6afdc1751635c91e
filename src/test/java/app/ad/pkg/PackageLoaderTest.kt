/*
 * Tests PackageLoader and PackageLoaderImpl for scanning and cleaning app caches. setUp installs a
 * BaseAppComponent over the test application before each test. The first test checks that a scan
 * with no matching scene returns false. It also checks that scanning the test's own package fails
 * inside JunkDatabase with IllegalArgumentException before any item is found. The second test
 * checks that clear and onAd each delete the files named by an item's children.
 */
package app.ad.pkg

import app.ad.impl.PackageLoaderImpl
import app.android.Components
import app.catalog.model.MediaItem
import app.catalog.model.MenuItem
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App-cache scan and clean: the scan asks the junk database for an app's cache paths; the clean deletes what a scan found. */
@RunWith(RobolectricTestRunner::class)
class PackageLoaderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(app, Any())
    }

    @Test
    fun theScanOfAnInstalledAppStopsAtTheJunkDatabasesHiddenName() {
        val found = mutableListOf<MenuItem>()
        // the clean scenes' package names are hidden: no scan
        assertFalse(PackageLoaderImpl("", "").handleResult { found.add(it) })
        val error = runCatching { PackageLoader(app.packageName, "").handleResult { found.add(it) } }.exceptionOrNull()
        // The stack trace check places the failure inside JunkDatabase rather than in the loader
        // itself.
        assertTrue(error is IllegalArgumentException && error.stackTrace.any { it.className.contains("JunkDatabase") })
        assertTrue(found.isEmpty())
    }

    @Test
    fun cleaningDeletesTheFilesFoundUnderEitherName() {
        // Three real files in the cache directory, each written with one character so they exist
        // before the clean.
        val files = (1..3).map { File(app.cacheDir, "junk$it.tmp").apply { writeText("x") } }
        val loader = PackageLoader(app.packageName, "")
        // Each child's mimeType holds a file path; clear gets the first two files.
        val item = MenuItem(children = files.take(2).map { MediaItem(mimeType = it.path) })
        assertTrue(loader.clear(item))
        // onAd deletes the third file the same way and also returns true, so all three are gone.
        assertTrue(loader.onAd(MenuItem(children = listOf(MediaItem(mimeType = files[2].path)))))
        assertTrue(files.none { it.exists() })
    }
}
