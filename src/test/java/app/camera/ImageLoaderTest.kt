/*
 * Robolectric tests of the ImageLoader singleton, which hands each load to the loader held in its
 * value and does nothing without one. The first test clears that shared value, checks that both
 * load calls return false, and puts the value back in finally so later tests still have the loader
 * the app's start installed. The second test writes a small blue PNG to the cache dir, loads it
 * through the facade, and drives the main looper until the view holds a BitmapDrawable.
 */
package app.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import image.loader.defaults.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The image loader facade: the app's start gives it the Glide loader; without one it loads nothing. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun withoutALoaderNothingIsLoaded() {
        val view = ImageView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val started = ImageLoader.getInstance().value
        // Clearing the instance changes state shared by every test in the process, which is why
        // the finally block below restores it.
        ImageLoader.getInstance().value = null
        try {
            assertFalse(ImageLoader.getInstance().loadImageChecked(view, "file:///none.jpg"))
            assertFalse(ImageLoader.getInstance().loadImageSimple(view, "file:///none.jpg"))
        } finally {
            ImageLoader.getInstance().value = started
        }
    }

    @Test
    fun aPictureFileShowsThroughTheFacadeOnceTheAppHasStarted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "own.png")
        file.outputStream().use { Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(activity)
        // The arguments after the file are passed as the code uses them; the call must report true
        // once a loader is installed.
        assertTrue(ImageLoader.getInstance().loadImageSimple(view, file, 0, 5, 5))
        // The load finishes asynchronously and reaches the view only when the paused main looper
        // is idled, so this polls up to 100 times, 20 ms apart (about 2 s).
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.drawable is BitmapDrawable) break
            Thread.sleep(20)
        }
        // Pixel (2, 2) lies inside the 5x5 image; if nothing arrived in time, the cast fails here
        // instead.
        assertEquals(Color.BLUE, (view.drawable as BitmapDrawable).bitmap.getPixel(2, 2))
    }
}
