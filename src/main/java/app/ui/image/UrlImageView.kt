/*
 * Loads imageUrl through ImageLoader on the first layout after the URL is set. The target size
 * comes from the view's bounds. setImageUrl clears the requested flag and forces a new layout, so
 * each new URL is loaded once.
 */
package app.ui.image

import lib.strings.StringDecoder
import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import image.loader.defaults.ImageLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class UrlImageView(context: Context) : AppCompatImageView(context, null, 0){

    @JvmField
    var requested = AtomicBoolean(false)
    @JvmField
    var imageUrl: String = ""

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        // compareAndSet lets only one layout pass start the load for the current URL. An empty URL
        // never loads.
        if (imageUrl.isNotEmpty() && requested.compareAndSet(false, true)) {
            // Not laid out yet: fall back to a 360x640 dp target size.
            if (w <= 0 && h <= 0) {
                // Adding 0.5 rounds dp to px, so a density of 3 gives 1080x1920.
                val screenWidth = (Resources.getSystem().displayMetrics.density * 360f + 0.5f).toInt()
                val screenHeight = (Resources.getSystem().displayMetrics.density * 640f + 0.5f).toInt()
                ImageLoader.getInstance().loadImageSimple(this,imageUrl,0, screenWidth, screenHeight)
            } else {
                // Asks for a square whose side is the larger dimension.
                val size = max(w, h)
                ImageLoader.getInstance().loadImageSimple(this,imageUrl,0, size, size)
            }
        }
    }

    fun setImageUrl(imageUrl: String) {
        // Setting the same URL again does nothing and starts no reload.
        if (imageUrl != this.imageUrl) {
            this.imageUrl = imageUrl
            requested.set(false)
            requestLayout()
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 163)
        }
    }

}
