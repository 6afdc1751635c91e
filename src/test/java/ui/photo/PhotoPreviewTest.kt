/*
 * Robolectric tests of PhotoPreviewActivity: open() writes a 6 by 4 red PNG to the cache folder
 * and starts the page with its path. The first test polls the looper until the PhotoView has a
 * drawable, then checks the title and the shown pixels. The second clicks save, polls until the
 * content resolver records an insert, then checks that back finishes the page.
 */
package ui.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.camera.facetype.FaceTypeManager
import com.mc.cpyr.lib_camera.FaceType
import com.wuzy.photoviewex.PhotoView
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The photo preview shows the picture it is given, titled with the face type. */
@RunWith(RobolectricTestRunner::class)
class PhotoPreviewTest {

    private fun open(): PhotoPreviewActivity {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "face.png")
        file.outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // the picture's extra key is a hidden string, "" here
        val intent = Intent(app, PhotoPreviewActivity::class.java).putExtra("", file.path)
        return Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePictureWithItsTitle() {
        // Set before open(), since the title is compared with this type's value.
        FaceTypeManager.type = FaceType.CARTOON
        val activity = open()
        val photo = activity.findViewById<PhotoView>(R.id.r7j)
        // Up to 100 rounds of 20 ms looper time plus 20 ms real sleep give background loading time
        // to post back; if no drawable arrives, the cast below fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (photo.drawable != null) break
            Thread.sleep(20)
        }
        assertEquals(FaceType.CARTOON.value, activity.findViewById<TextView>(R.id.title).text.toString())
        // the page cross-fades into the picture
        val shown = (photo.drawable as TransitionDrawable).let { it.getDrawable(it.numberOfLayers - 1) }
        assertTrue(shown is BitmapDrawable)
        // (3, 2) lies inside the 6 by 4 picture, so red there comes from the file written in
        // open().
        assertEquals(Color.RED, (shown as BitmapDrawable).bitmap.getPixel(3, 2))
    }

    @Test
    fun saveStoresThePictureAndBackCloses() {
        val activity = open()
        val resolver = shadowOf(activity.contentResolver)
        activity.findViewById<View>(R.id.photo_save).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Stops at the first recorded insert; single() below then fails if the click stored
            // the picture more than once.
            if (resolver.insertStatements.isNotEmpty()) break
            Thread.sleep(20)
        }
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // the picture's name, type and folder columns are hidden names, all "" here
        assertEquals(setOf(""), insert.contentValues.keySet())

        activity.findViewById<View>(R.id.photo_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
