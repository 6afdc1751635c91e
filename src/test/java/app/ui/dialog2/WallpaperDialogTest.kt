/*
 * Shows the wallpaper dialog over a plain FragmentActivity with a solid-colour picture placed in
 * the activity's BitmapState model. The test clicks one of the dialog's buttons and checks which
 * WallpaperManager screens received that picture. A custom shadow replaces
 * WallpaperManager.setBitmap and records each bitmap in a shared map keyed by its which flag, so
 * successive presses in one test build on one another. Each press also checks that the dialog
 * closed and an ImagePreviewDialog took its place.
 */
package app.ui.dialog2

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.reward.dialog.RewardAdDialogTest
import app.wallpaper.viewmodel.BitmapState
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Set-wallpaper dialog: lock, home or both screens get the page's picture through WallpaperManager, then the prompt shows. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.airbnb.lottie"], shadows = [RewardAdDialogTest.HiddenAssetLottie::class, WallpaperDialogTest.Wallpapers::class])
class WallpaperDialogTest {

    /** Robolectric's own WallpaperManager shadow needs an SDK 36 class on SDK 35: this one keeps each screen's picture. */
    @Implements(WallpaperManager::class)
    class Wallpapers {
        @Implementation
        protected fun setBitmap(bitmap: Bitmap, crop: Rect?, allowBackup: Boolean, which: Int): Int {
            shown[which] = bitmap
            return 1
        }

        companion object {
            /**
             * Static map shared by every press in the test. It is never cleared here, and the
             * asserts rely on that: the home press still finds the lock picture.
             */
            val shown = HashMap<Int, Bitmap>()
        }
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun press(buttonId: Int, color: Int): Bitmap {
        // A 4x4 bitmap filled with one colour. Each press uses a different colour, so sameAs can
        // tell the three pictures apart.
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // The picture is put into the activity-scoped BitmapState before the dialog is shown.
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[BitmapState::class.java].bitmap.value = picture
        val dialog = WallpaperDialogFragment()
        dialog.show(activity.supportFragmentManager, "wallpaper")
        shadowOf(Looper.getMainLooper()).idle()
        val button = dialog.requireDialog().findViewById<TextView>(buttonId)
        // The button must have a label before it is clicked.
        assertTrue(button.text.isNotEmpty())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click, the wallpaper dialog is gone from the fragment manager and the preview
        // dialog is present.
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.none { it is WallpaperDialogFragment })
        assertTrue(fragments.any { it is ImagePreviewDialog })
        return picture
    }

    private fun shown(which: Int): Bitmap? = Wallpapers.shown[which]

    @Test
    fun eachButtonSetsItsScreens() {
        val lock = press(R.id.wallpaper_dialog_lock_screen_button, Color.RED)
        assertTrue(shown(WallpaperManager.FLAG_LOCK)!!.sameAs(lock))
        // A lock-screen press writes only FLAG_LOCK, so the home entry is still absent.
        assertEquals(null, shown(WallpaperManager.FLAG_SYSTEM))

        val home = press(R.id.wallpaper_dialog_home_screen_button, Color.GREEN)
        assertTrue(shown(WallpaperManager.FLAG_SYSTEM)!!.sameAs(home))
        // The home press writes FLAG_SYSTEM and leaves the red lock picture in place.
        assertTrue(shown(WallpaperManager.FLAG_LOCK)!!.sameAs(lock))

        // The save button sets both screens to the blue picture.
        val both = press(R.id.wallpaper_dialog_save_button, Color.BLUE)
        assertTrue(shown(WallpaperManager.FLAG_SYSTEM)!!.sameAs(both))
        assertTrue(shown(WallpaperManager.FLAG_LOCK)!!.sameAs(both))
    }
}
