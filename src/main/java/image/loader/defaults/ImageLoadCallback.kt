/*
 * Contract for two image-loading operations, each taking a view, a model, two option flags and
 * target dimensions.
 */
package image.loader.defaults

import android.widget.ImageView

interface ImageLoadCallback {
    fun loadImage(imageView: ImageView, model: Any, loadOptionsFlags: Int, loadOptionsFlags2: Int, width: Int, height: Int): Boolean
    fun loadFallback(imageView: ImageView, model: Any, loadOptionsFlags: Int, loadOptionsFlags2: Int, width: Int, height: Int): Boolean
}
