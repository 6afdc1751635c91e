package lib.support.common.view

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Glide ties the load to the view's lifecycle and replaces any earlier request on that view.
 */
object LazyFactory {
    @JvmStatic
    fun loadImage(imageView: ImageView, resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }
}
