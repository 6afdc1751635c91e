/*
 * Tests FragmentPermissions.requestPermissions on a Fragment added to a FragmentActivity. When
 * Robolectric reports the permission granted, the callback runs at once with true. When it is
 * denied, a child fragment is added to ask, and the test feeds that fragment's
 * onRequestPermissionsResult a denial to see false passed on after the looper runs.
 */
package app.camera

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.camera.image.FragmentPermissions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pages' permission step: granted permissions answer at once; otherwise the platform is asked and its answer passed on. */
@RunWith(RobolectricTestRunner::class)
class FragmentPermissionsTest {

    private fun page(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        // commitNow attaches the page at once, so its childFragmentManager can be used straight
        // away.
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        return page
    }

    @Test
    fun grantedStoragePermissionAnswersTrueAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val answers = mutableListOf<Boolean>()
        FragmentPermissions.requestPermissions(page(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) { answers += it }
        // The list already holds true without any looper idle, so the granted answer is given
        // synchronously.
        assertEquals(listOf(true), answers)
    }

    @Test
    fun refusedPermissionAnswersFalse() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val answers = mutableListOf<Boolean>()
        val page = page()
        FragmentPermissions.requestPermissions(page, arrayOf(Manifest.permission.CAMERA)) { answers += it }
        // single() asserts that the request added exactly one child fragment.
        val asker = page.childFragmentManager.fragments.single()
        @Suppress("DEPRECATION")
        asker.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
    }
}
