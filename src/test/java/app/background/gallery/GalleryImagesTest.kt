package app.background.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.android.Components
import app.background.gallery.vm.CompressImageJob
import app.background.gallery.vm.EditViewState
import app.background.gallery.vm.GalleryViewModel
import app.common.lib.base.arch.data.Resource
import app.guide.model.FaceCapture
import app.model2.Options
import com.mc.cpyr.lib_camera.FaceType
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The background picker's data: the device pictures with an ad slot every nine, and a picked picture compressed for the editor. */
@RunWith(RobolectricTestRunner::class)
class GalleryImagesTest {

    @Before
    fun setUp() {
        Components.baseAppComponent = Components.BaseAppComponent(RuntimeEnvironment.getApplication(), Any())
    }

    private fun pictures(n: Int) = MutableList(n) { i -> Options().apply { label = "/sdcard/DCIM/p$i.jpg" } }

    @Test
    fun anAdSlotGoesBeforeEveryNinthPicture() {
        val model = GalleryViewModel()
        val rows = model.insertAdSlots(pictures(19))
        assertEquals(21, rows.size)
        assertEquals(listOf(9, 19), rows.indices.filter { rows[it].itemType == 2 })
        assertEquals("/sdcard/DCIM/p9.jpg", rows[10].label)
        assertEquals(9, model.insertAdSlots(pictures(9)).size)
        assertTrue(model.insertAdSlots(mutableListOf()).isEmpty())
    }

    private fun compressed(path: String, flip: Int): FaceCapture {
        val state = EditViewState()
        CompressImageJob(state, RuntimeEnvironment.getApplication(), path, 0, flip).compress()
        var value: Any? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            value = state.compressResult.value
            if (value != null) break
            Thread.sleep(10)
        }
        return (value as Resource.Success<*>).data as FaceCapture
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLargePictureIsScaledDownWhole() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "large.png")
        // red, with its last 500 columns green
        val bitmap = Bitmap.createBitmap(2500, 1000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        Canvas(bitmap).drawRect(2000f, 0f, 2500f, 1000f, Paint().apply { color = Color.GREEN })
        FileOutputStream(picture).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val scaled = compressed(picture.path, 1).bitmap!!
        assertEquals(2000, scaled.width)
        assertEquals(800, scaled.height)
        assertEquals(Color.GREEN, scaled.getPixel(1999, 400))
    }

    @Test
    fun pickedPictureIsCompressedIntoTheEditorState() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "pick.png")
        val bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        FileOutputStream(picture).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val capture = compressed(picture.path, 0)
        assertEquals(FaceType.BACK_CHILDHOOD, capture.type)
        assertEquals(picture.path, capture.label)
        assertEquals(20, capture.bitmap!!.width)
        assertEquals(10, capture.bitmap!!.height)
    }
}
