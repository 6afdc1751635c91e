package app.background.edit

import android.content.ContentUris
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import app.ad.dialog.ChoiceDialogFragment
import app.gallery.dialog.ShareDialogFragment
import app.background.GallerySaveTest
import app.background.sticker.ui.PickerLambda
import app.background.sticker.ui.ScopeLaunchAction
import app.net.http.ModelItem
import app.net.http.ModelListResponse
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import com.vellafen.api.biz.ad.AdActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/** The background editor, started as its route starts it with the picked photo: backgrounds to choose, the cut-out photo as a sticker, save. */
@RunWith(RobolectricTestRunner::class)
class BackgroundEditTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun png(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun item(type: String, typeSort: String, sort: String) =
        ModelItem(sort, typeSort, "bg$sort", type, "file:///bg$sort.png", "file:///model$sort.png", "1", "2")

    private fun open(): BackgroundEditActivity {
        val photo = File(app.cacheDir, "me.png").apply { writeBytes(png(Color.BLUE)) }
        // The route's extras all go under its hidden (empty) keys: the photo's path is the value they leave.
        val intent = Intent(app, BackgroundEditActivity::class.java).putExtra("", photo.path)
        return Robolectric.buildActivity(BackgroundEditActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Runs the main looper until [done] holds: the photo jobs work on other threads. */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun touches(view: View, x: Float, y: Float): Boolean =
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0))

    @Test
    fun backgroundChosenPhotoPlacedThenSavedToThePictures() {
        val editor = open()
        val binding = editor.binding
        assertEquals(File(app.cacheDir, "me.png").path, binding.titleText.text)

        editor.stickerViewModel.backgrounds.value =
            ModelListResponse(listOf(item("sky", "2", "1"), item("sea", "1", "2"), item("sea", "1", "3")))
        idle()
        assertEquals(listOf("sea", "sky"), (0..1).map { binding.tabContainer.tabLayout.getTabAt(it)!!.text })
        val list = binding.listLayout.list
        list.measure(0, 0)
        list.layout(0, 0, 1000, 200)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("bg3", binding.titleText.text)
        assertEquals("file:///bg3.png", editor.viewModel.statusText.value)

        // The cut-out photo comes back as Base64 and stands in the middle of the picture.
        editor.viewModel.filePath.value = Base64.encodeToString(png(Color.RED), 0)
        idle()
        val sticker = binding.stickerView
        assertTrue(touches(sticker, sticker.width / 2f, sticker.height / 2f))
        assertFalse(touches(sticker, 1f, 1f))

        binding.backgroundDone.performClick()
        assertEquals(View.VISIBLE, binding.editLayout.visibility)
        assertEquals(View.INVISIBLE, binding.toolsLayout.visibility)
        assertFalse(touches(sticker, sticker.width / 2f, sticker.height / 2f))

        // Save shows the ad first; once it is over the picture is rendered and stored.
        binding.titleBar.saveButton.performClick()
        assertEquals(AdActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val store = GallerySaveTest.MediaStoreProvider()
        store.attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store)
        shadowOf(app.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), ByteArrayOutputStream())
        ScopeLaunchAction(PickerLambda(editor)).invoke()
        waitFor { binding.saveLayout.visibility == View.VISIBLE }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, store.inserted)
        assertEquals(View.VISIBLE, binding.saveLayout.visibility)
        assertEquals(View.INVISIBLE, binding.shareLayout.visibility)
    }

    @Test
    fun backgroundsOfOneTypeStandTogetherUnderTheirTab() {
        val editor = open()
        editor.stickerViewModel.backgrounds.value =
            ModelListResponse(listOf(item("sky", "2", "1"), item("sea", "1", "2"), item("sky", "2", "3")))
        idle()
        assertEquals(listOf("bg1", "bg3", "bg2"), editor.adapter.data.map { it.name })
        // tab 0 is "sea" (sorted first), tab 1 "sky"
        assertEquals(mapOf(0 to listOf(2, 3), 1 to listOf(0, 2)), editor.selectionMap)
    }

    @Test
    fun shareSheetShowsTheSavedPictureAndCloses() {
        val editor = open()
        // The share button opens the sheet only in an SDK mode whose name is hidden; opened as the button opens it:
        ShareDialogFragment().showDialog(editor.supportFragmentManager, "")
        idle()
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        val picture = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)
        editor.viewModel.bitmapResult.value = picture
        val shown = sheet.requireView().findViewById<android.widget.ImageView>(net.rmkandroidrza.dwuctsalgebra.R.id.share_image)
        assertEquals(picture, (shown.drawable as android.graphics.drawable.BitmapDrawable).bitmap)

        sheet.requireView().findViewById<View>(net.rmkandroidrza.dwuctsalgebra.R.id.close_button).performClick()
        idle()
        assertTrue(editor.supportFragmentManager.fragments.none { it is ShareDialogFragment })
    }

    @Test
    fun photoThatCannotBeCutOutOffersAnotherPick() {
        val editor = open()
        waitFor { editor.supportFragmentManager.fragments.any { it is ChoiceDialogFragment } }
        val choice = editor.supportFragmentManager.fragments.filterIsInstance<ChoiceDialogFragment>().first()
        // The compressed photo went to the cut-out request, whose server is not reached: its failure asks what next.
        assertTrue(editor.supportFragmentManager.fragments.none { it is app.ad.dialog.NoticeDialogFragment && it.isAdded && !it.isRemoving })
        choice.requireView().findViewById<View>(net.rmkandroidrza.dwuctsalgebra.R.id.ad_choice_extra).performClick()
        idle()
        assertTrue(editor.supportFragmentManager.fragments.any { it is GalleryDialogFragment })
    }
}
