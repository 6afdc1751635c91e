package ui.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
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

/** Camera job 3: the photo preview shows the picture it is given, titled with the face type. */
@RunWith(RobolectricTestRunner::class)
class PhotoPreviewTest {

    @Test
    fun showsThePictureWithItsTitle() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "face.png")
        file.outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FaceTypeManager.type = FaceType.CARTOON
        // the picture's extra key is a hidden string, "" here
        val intent = Intent(app, PhotoPreviewActivity::class.java).putExtra("", file.path)
        val activity = Robolectric.buildActivity(PhotoPreviewActivity::class.java, intent).setup().get()
        val photo = activity.findViewById<PhotoView>(R.id.r7j)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (photo.drawable != null) break
            Thread.sleep(20)
        }
        assertEquals(FaceType.CARTOON.value, activity.findViewById<TextView>(R.id.title).text.toString())
        // the page cross-fades into the picture
        val shown = (photo.drawable as TransitionDrawable).let { it.getDrawable(it.numberOfLayers - 1) }
        assertTrue(shown is BitmapDrawable)
        assertEquals(Color.RED, (shown as BitmapDrawable).bitmap.getPixel(3, 2))
    }
}
