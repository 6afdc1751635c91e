/*
 * Tests ImageUtils.saveToGallery2 and bitmapToBase64 with a 40x30 red bitmap. For the save,
 * MediaStoreProvider is registered under the media store authority and answers the insert with row
 * 1. Robolectric's content resolver is given a byte stream for that row's URI, so the JPEG the
 * save writes can be decoded and measured. Without the provider no row is handed out and the save
 * reports false.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.util.Base64
import app.camera.image.ImageUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowContentResolver
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Saving an edited picture: a JPEG into the media store, and the Base64 form sent to the face server. */
@RunWith(RobolectricTestRunner::class)
class GallerySaveTest {

    /**
     * The odd 40x30 size lets the decoded width and height show that the whole picture came
     * through.
     */
    private fun picture(): Bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /** The device media store: it hands out one row for the new picture. */
    class MediaStoreProvider : ContentProvider() {
        var inserted: Uri? = null
        override fun onCreate() = true
        /**
         * Returns the collection URI with id 1 appended but records the collection URI itself, so
         * a test can check which table was inserted into.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = ContentUris.withAppendedId(uri, 1).also { inserted = uri }
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun savedPictureIsWrittenAsJpegIntoTheMediaStore() {
        val context = RuntimeEnvironment.getApplication()
        val provider = MediaStoreProvider()
        // attachInfo gives the provider its context and authority before it is registered with the
        // resolver.
        provider.attachInfo(context, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
        val written = ByteArrayOutputStream()
        // The stream is keyed on the exact URI that insert returns, the images collection with id
        // 1, so a different id would not reach it.
        shadowOf(context.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)

        val saved = runBlocking { ImageUtils.saveToGallery2(context, picture()) }

        assertTrue(saved)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, provider.inserted)
        // Decoding the captured bytes shows a complete image was written, and its size must match
        // the source.
        val jpeg = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(40, jpeg.width)
        assertEquals(30, jpeg.height)
    }

    @Test
    fun saveFailsWhenTheMediaStoreGivesNoRow() {
        // No provider is registered here, so the insert gives no row and the save reports false.
        val saved = runBlocking { ImageUtils.saveToGallery2(RuntimeEnvironment.getApplication(), picture()) }
        assertFalse(saved)
    }

    @Test
    fun base64HoldsTheJpegOfTheBitmap() {
        // The string decodes with Base64.DEFAULT back to bytes that BitmapFactory reads as the
        // 40x30 picture.
        val bytes = Base64.decode(ImageUtils.bitmapToBase64(picture()), Base64.DEFAULT)
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(40, decoded.width)
        assertEquals(30, decoded.height)
    }

    @Test
    fun noBitmapGivesAnEmptyString() {
        // A null bitmap gives an empty string rather than an exception.
        assertEquals("", ImageUtils.bitmapToBase64(null))
    }
}
