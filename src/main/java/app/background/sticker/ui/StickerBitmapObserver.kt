/*
 * Turns each Base64 string pushed through LiveData into a sticker on the host's StickerView. The
 * host's adapterProvider is dismissed on every update. A null or empty string is only logged; any
 * other string is decoded to bytes, then to a bitmap wrapped in a DrawableSticker, and added to
 * the view.
 */
package app.background.sticker.ui

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.lifecycle.Observer
import app.ad.dialog.NoticeDialogFragment
import app.ad.status.sticker.DrawableSticker
import app.ad.status.sticker.StickerAddRunnable
import app.background.edit.BackgroundEditActivity
import app.camera.image.LogHelper2
import app.util.codec.StringDecoder
import app.util.codec.decryptBase64
import com.mc.cpyr.molule_change_background.sticker.StickerView

class StickerBitmapObserver(private val host: BackgroundEditActivity) : Observer<String?> {

    override fun onChanged(b: String?) {
        host.adapterProvider.dismiss()
        if (b == null || b.isEmpty()) {
            LogHelper2.getLogger().log(decryptBase64(byteArrayOf(), 112))
        } else {
            LogHelper2.getLogger().log(StringDecoder.decode(byteArrayOf(), 82))
            // Flag 0 is Base64.DEFAULT, and input that is not valid Base64 throws
            // IllegalArgumentException here, before any sticker is built.
            val bytes = Base64.decode(b, 0)
            val bitmap  = BitmapFactory.decodeByteArray(bytes, 0, bytes.size);
            val drawable = BitmapDrawable(host.getResources(), bitmap);
            val view: StickerView = host.stickerView
            val sticker = DrawableSticker(drawable)
            // Before the first layout pass the sticker is added from a posted runnable
            if (view.isLaidOut) {
                view.addSticker(sticker, 1)
            } else {
                view.post(StickerAddRunnable(view, sticker, 1))
            }
        }
    }
}
