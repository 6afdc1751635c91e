/*
 * The same badge-hiding Glide listener as the one for ProductCardHolder, used here for
 * ProductCardAltHolder; a failed load leaves the badge as it was.
 */
package app.feed.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides the card's loading badge once its image is ready.
 */
class HideOnLoadRequestListener(val holder: ProductCardAltHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide handle the failure as usual, for example by showing an error
        // drawable if one is set.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.badge.visibility = View.GONE
        return false
    }
}
