/*
 * Robolectric tests of PhotoScanActivity given a picture path: open() builds it with a callback
 * that records each LoadingDialogFragment subtitle, and wait() advances the paused main looper so
 * background work can post back. A readable PNG ends in one dialog, a successful
 * FaceTypeManager.cache result and a finishing page, while a path that was never written leaves
 * the dialog up. setUp resets FaceTypeManager because that singleton outlives each test.
 */
package photo.scan.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ad.dialog.TextDialogFragment
import app.camera.facetype.FaceTypeManager
import app.camera.progress.LoadingDialogFragment
import com.mc.cpyr.lib_camera.FaceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The scan page compresses the picked picture and waits, its bar running, until both are done. */
@RunWith(RobolectricTestRunner::class)
class PhotoScanTest {

    /**
     * Subtitles of each loading dialog in creation order; the first test expects exactly one
     * entry, so a second dialog would fail it.
     */
    private val titles = mutableListOf<String>()

    @Before
    fun setUp() {
        // Cleared so a success left by an earlier test cannot satisfy the first test's assertion.
        FaceTypeManager.cache.value = null
        FaceTypeManager.type = FaceType.SWAP_GENDER
    }

    private fun open(path: String): PhotoScanActivity {
        // the picture's extra key is a hidden string, "" here
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoScanActivity::class.java).putExtra("", path)
        val controller = Robolectric.buildActivity(PhotoScanActivity::class.java, intent)
        // Registered before setup() so the callback is in place when the dialog is created during
        // start-up; false keeps it to this manager's own fragments, not nested ones.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is LoadingDialogFragment) titles.add(f.binding.subtitleText.text.toString())
            }
        }, false)
        return controller.setup().get()
    }

    /**
     * Steps the looper clock 100 ms at a time, so wait(4) runs 40 steps, or 4 s of posted work;
     * the 5 ms real sleep gives background threads time to finish and post back.
     */
    private fun wait(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    private fun dialog(activity: PhotoScanActivity): LoadingDialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(LoadingDialogFragment::class.java.simpleName) as LoadingDialogFragment?

    private fun picture(): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "scan.png")
        // PNG ignores the quality argument, so 100 has no effect here.
        file.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * Named but never written, so the page cannot read it.
     */
    private fun missing() = File(RuntimeEnvironment.getApplication().cacheDir, "none.png").path

    @Test
    fun thePageGoesOnOnceThePictureIsReadyAndTheBarHasRun() {
        val activity = open(picture())
        wait(4)
        assertEquals(listOf(FaceType.SWAP_GENDER.value), titles)
        assertTrue(FaceTypeManager.cache.value!!.isSuccess())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPictureThatCantBeReadKeepsThePageWaiting() {
        val activity = open(missing())
        wait(4)
        assertTrue(dialog(activity)!!.isAdded)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun leavingFromTheWaitClosesThePageAndStayingKeepsIt() {
        val activity = open(missing())
        dialog(activity)!!.binding.toolbarButton.performClick()
        // Idled so the confirmation fragment's pending transaction has run before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        var ask = activity.supportFragmentManager.fragments.filterIsInstance<TextDialogFragment>().single()
        assertEquals(activity.getString(net.camera.app.R.string.tool_dialog_message), ask.binding.titleText.text.toString())
        ask.binding.positiveButton.performClick()
        wait(1)
        assertTrue(dialog(activity)!!.isAdded)
        assertFalse(activity.isFinishing)

        dialog(activity)!!.binding.toolbarButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() here also shows that the first confirmation was removed after the positive
        // button, since two would fail it.
        ask = activity.supportFragmentManager.fragments.filterIsInstance<TextDialogFragment>().single()
        ask.binding.neutralButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
