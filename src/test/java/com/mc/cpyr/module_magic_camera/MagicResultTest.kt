package com.mc.cpyr.module_magic_camera

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.base.framework.core.page.store.ObjectStore
import app.camera.facetype.FaceTypeManager
import app.common.lib.base.arch.data.Resource
import app.container.FragmentContainerActivity
import app.guide.model.FaceCapture
import app.ui.facetype.dialog.FaceTypeDialog
import com.app.camera.face.dialog.TipDialog
import com.app.camera.magic.databinding.FragmentMagicCameraResultBinding
import com.app.camera.magic.view.dialog.SaveResultDialog
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraResultFragment
import net.rmkandroidrza.dwuctsalgebra.R
import org.junit.After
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
import java.io.ByteArrayOutputStream

/** The effect result page for the scanned face, its effect strip, its request, saving and sharing. */
@RunWith(RobolectricTestRunner::class)
class MagicResultTest {

    /** The device media store: it hands out one row for a saved picture. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 1)
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val face = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }

    @After
    fun tearDown() {
        ObjectStore.instance = null
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun open(): Pair<FragmentContainerActivity, MagicCameraResultFragment> {
        // the scan page leaves the compressed face in the face cache
        FaceTypeManager.type = FaceType.AGE_CHANGE
        FaceTypeManager.cache.value = Resource.Success(FaceCapture("/face.jpg", face, "base64-of-the-face", FaceType.AGE_CHANGE))
        val page = MagicCameraResultFragment()
        ObjectStore.instance = ObjectStore(null).put("Contain:Fragment", page)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        idle()
        return activity to page
    }

    private inline fun <reified T> dialog(activity: FragmentContainerActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun theFacesEffectsShowAndARequestThatCantReachItsServerIsToldToTheUser() {
        val (activity, page) = open()
        val content = (page.binding as FragmentMagicCameraResultBinding).content
        assertEquals(FaceType.AGE_CHANGE.value, content.tvTitle.text.toString())
        // the original and four ages; the first age is the one chosen
        assertEquals(5, content.rvStyle.adapter!!.itemCount)
        assertEquals(listOf(false, true, false, false, false), page.items.map { it.flipped })
        // the age request goes to the face server, whose host is hidden: the page says so, and OK closes it
        val tip = dialog<TipDialog>(activity)
        assertEquals(activity.getString(R.string.kas), tip.binding.titleText.text.toString())
        tip.binding.okButton.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOriginalIsSavedToThePicturesAndShared() {
        val context = RuntimeEnvironment.getApplication()
        val media = Media().apply { attachInfo(context, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
        val written = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        val (activity, page) = open()
        dialog<TipDialog>(activity).dismissAllowingStateLoss()
        idle()
        val content = (page.binding as FragmentMagicCameraResultBinding).content
        // the chosen age has no picture (its request failed): save has nothing to store and stays on offer
        content.btnSave.performClick()
        assertTrue(content.btnSave.isEnabled)

        content.rvStyle.measure(1080, 400)
        content.rvStyle.layout(0, 0, 1080, 400)
        content.rvStyle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(View.VISIBLE, content.groupResult.visibility)
        assertTrue(content.btnSave.isEnabled)
        content.btnSave.performClick()
        idle()
        assertFalse(content.btnSave.isEnabled)
        assertTrue(page.items[0].cropped)
        assertTrue(written.size() > 0)
        // the save dialog comes up; its message and flag go under hidden keys, so the message is not kept here
        dialog<SaveResultDialog>(activity)

        content.btnShare.performClick()
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.sfs), send.getStringExtra(Intent.EXTRA_TEXT))
        // with the picture itself, put in the device's pictures
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // back offers another effect; taking it makes it the face type for the next picture
        content.ivBack.performClick()
        idle()
        dialog<FaceTypeDialog>(activity).requireView().findViewById<View>(R.id.magic_face_confirm).performClick()
        idle()
        assertTrue(FaceTypeManager.type != FaceType.AGE_CHANGE)
    }

    @Test
    fun theResultHostAsksTheRouterForItsPageWhosePathIsHidden() {
        val activity = Robolectric.buildActivity(app.camera.result.CameraResultActivity::class.java).setup().get()
        idle()
        // the router resolves the hidden path to nothing, so no page is put in
        assertTrue(activity.supportFragmentManager.fragments.none { it is MagicCameraResultFragment })
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }
}
