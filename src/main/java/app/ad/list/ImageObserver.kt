/*
 * Glide request listener that hides view y5q in the given holder once the image is ready and does
 * nothing on failure, so y5q stays visible then; both callbacks return false, so Glide still
 * applies the result to the target.
 */
package app.ad.list

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.rmkandroidrza.dwuctsalgebra.R

class ImageObserver(val holder: BaseViewHolder) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        source: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        holder.setVisible(R.id.y5q, false)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

}
