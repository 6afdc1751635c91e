/*
 * Tests CacheDirectory.resolveCacheDir with external storage reported as mounted: the returned
 * path must lie under Environment's external storage directory, end with the app's package name,
 * and already exist as a directory.
 */
package app.cache.file

import android.os.Environment
import java.io.File
import org.robolectric.shadows.ShadowEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's cache directory: made under the external storage, named after the app's package. */
@RunWith(RobolectricTestRunner::class)
class CacheDirectoryTest {

    @Test
    fun isMadeUnderTheExternalStorageForThisApp() {
        // The mounted state is set before the call, so only that branch of resolveCacheDir is
        // exercised here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val dir = CacheDirectory.resolveCacheDir()
        // the folder names between are hidden (empty), so the path runs straight to the package
        assertTrue(dir, dir.startsWith(Environment.getExternalStorageDirectory().absolutePath))
        assertTrue(dir, dir.endsWith(RuntimeEnvironment.getApplication().packageName))
        // The call creates the directory rather than only naming it.
        assertTrue(File(dir).isDirectory)
    }
}
