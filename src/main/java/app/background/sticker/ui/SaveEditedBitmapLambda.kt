/*
 * Renders the sticker view, without its background, into a new bitmap, publishes the bitmap to the
 * view model and then saves it to the gallery. On success it shows the save layout in place of the
 * result and share layouts, loads an ad into the sticker container, sets edit mode and shows a
 * toast. On failure it shows a different toast. The activity is reached through the chained host
 * references.
 */
package app.background.sticker.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import app.ad.loader3.AdLoader
import app.ad.status.AdStatusLogger
import app.android.Components
import app.camera.image.ImageUtils
import app.ui.holder.ImageGuideHolder
import app.util.codec.decryptBase64
import OOO0OO.oOoo0oo0.o0oo00o_2

class SaveEditedBitmapLambda(
    private val host: ScopeLaunchAction
) {
    suspend fun invoke() {
        val activity = host.host.host

        val stickerView = activity.stickerView
        // Cleared before drawing, so the background is left out of the rendered bitmap.
        stickerView.backgroundBitmap = null

        // The bitmap matches the view's current size; createBitmap throws if either size is zero.
        val width = stickerView.getWidth()
        val height = stickerView.getHeight()
        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        stickerView.draw(canvas)

        val viewModel = activity.viewModel
        viewModel.bitmapResult.setValue(bm)

        // Suspends until the rendered bitmap is stored; true on success
        val isSave = ImageUtils.saveToGallery2(activity, bm)

        if (isSave) {
            val binding = activity.binding
            binding.resultLayout.setVisibility(View.INVISIBLE)
            binding.shareLayout.setVisibility(View.INVISIBLE)
            binding.saveLayout.setVisibility(View.VISIBLE)


            AdLoader.loadAdInto(
                decryptBase64(byteArrayOf(),144),
                binding.stickerLayout.adContainer, activity, ImageGuideHolder(true), AdStatusLogger)


            var stickerView = activity.stickerView
            // Edit mode is set, and invalidate requests a redraw so the on-screen view reflects
            // it.
            stickerView.editMode = true
            stickerView.invalidate()
            Toast.makeText(
                Components.baseAppComponent.context,
                decryptBase64(byteArrayOf(),237),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                Components.baseAppComponent.context,
                o0oo00o_2.ooOO00o0(byteArrayOf(),140),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
