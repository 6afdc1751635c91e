/*
 * Provides a shared image loader that hands every load to the ImageLoadCallback held in its
 * inherited value. All four load methods go through resolveCallback, so a callback must be stored
 * before loading; until then each load logs and returns false.
 */
package image.loader.defaults

import android.widget.ImageView
import app.client.core.catalog.GalleryViewModel
import app.value.ValueHolder
import strings.codec.StringDecoder

/**
 * Image loader facade that forwards each call to the callback it holds.
 */
class ImageLoader : ValueHolder<ImageLoadCallback>(), ImageLoadCallback {

    companion object {
        /**
         * The lazy default mode synchronizes the first creation, so every caller of getInstance
         * shares one instance.
         */
        @JvmField
        val instanceLazy: Lazy<ImageLoader> = lazy { ImageLoader() }
        // Decoded at class load; the result is not used.
        init { StringDecoder.decode(byteArrayOf(), 232) }
        fun getInstance(): ImageLoader = instanceLazy.value
    }

    /**
     * Loads through [loadFallback], passing [loadOptionsFlags] for both option slots.
     */
    fun loadImageSimple(imageView: ImageView, model: Any, loadOptionsFlags: Int = 0, width: Int = 0, height: Int = 0): Boolean {
        return loadFallback(imageView, model, loadOptionsFlags, loadOptionsFlags, width, height)
    }
    /**
     * Like loadImageSimple but routed to loadImage, again passing loadOptionsFlags for both option
     * slots; with defaults, flags, width and height are all 0.
     */
    fun loadImageChecked(imageView: ImageView, model: Any, loadOptionsFlags: Int = 0, width: Int = 0, height: Int = 0 ): Boolean {
        return loadImage(imageView, model, loadOptionsFlags, loadOptionsFlags, width, height)
    }
    override fun loadImage(imageView: ImageView, model: Any, loadOptionsFlags: Int, loadOptionsFlags2: Int, width: Int, height: Int): Boolean {
        val cb = resolveCallback() ?: return false
        return cb.loadImage(imageView, model, loadOptionsFlags, loadOptionsFlags2, width, height)
    }

    override fun loadFallback(imageView: ImageView, model: Any, loadOptionsFlags: Int, loadOptionsFlags2: Int, width: Int, height: Int): Boolean {
        val cb = resolveCallback() ?: return false
        return cb.loadFallback(imageView, model, loadOptionsFlags, loadOptionsFlags2, width, height)
    }

    fun resolveCallback(gallery: GalleryViewModel<*>? = null): ImageLoadCallback? {
        // With nothing held, this logs an info message and returns null, which both overrides turn
        // into false.
        val cb = value ?: run {
            ImageLoaderDefaults.info(StringDecoder.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 107))
            return null
        }
        return cb
    }
}
