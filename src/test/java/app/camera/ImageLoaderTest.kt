package app.camera

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import app.image.loader.GlideImageLoader
import image.loader.defaults.ImageLoader
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Camera job 3's image loader facade: it loads only through the loader it holds, here Glide. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @After
    fun tearDown() {
        ImageLoader.getInstance().value = null
    }

    @Test
    fun withoutALoaderNothingIsLoaded() {
        val view = ImageView(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertFalse(ImageLoader.getInstance().loadImageChecked(view, "file:///none.jpg"))
        assertFalse(ImageLoader.getInstance().loadImageSimple(view, "file:///none.jpg"))
    }

    @Test
    fun glideLoaderShowsThePlaceholderWhileThePictureLoads() {
        val view = ImageView(Robolectric.buildActivity(Activity::class.java).setup().get())
        ImageLoader.getInstance().value = GlideImageLoader()
        assertTrue(ImageLoader.getInstance().loadImageChecked(view, "file:///none.jpg", 0, 10, 10))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(view.drawable)
    }
}
