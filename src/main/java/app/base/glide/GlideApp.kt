/*
 * Gives callers a Glide RequestManager tied to the lifecycle that owns the given view.
 */
package app.base.glide

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's Glide entry point. */
object GlideApp {
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}
