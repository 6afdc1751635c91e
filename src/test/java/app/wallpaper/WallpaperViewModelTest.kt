/*
 * Builds the wallpaper view model, whose list request starts on its own, and checks that an
 * unreachable server leaves a ShowToast UI state and an unset wallpaper list.
 */
package app.wallpaper

import android.os.Looper
import app.base.ui.ShowToast
import app.wallpaper.viewmodel.WallpaperViewModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper list's request: when the server can't be reached the page gets a message and no list. */
@RunWith(RobolectricTestRunner::class)
class WallpaperViewModelTest {

    @Test
    fun anUnreachableServerEndsInAMessageAndNoWallpapers() {
        val model = WallpaperViewModel()
        val end = System.currentTimeMillis() + 10_000
        // The request finishes later, so the loop drains the main looper with 20 ms sleeps until a
        // toast state appears or ten seconds pass.
        while (model.uiState.value !is ShowToast && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(model.uiState.value is ShowToast)
        assertNull(model.wallpapers.value)
    }
}
