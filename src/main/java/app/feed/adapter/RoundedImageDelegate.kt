/*
 * Binds an ItemInfo to a tile that shows path as a rounded-corner thumbnail and picks one of two
 * drawables for its icon. It has no click handling and sets no layout size; both images are loaded
 * through Glide.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.animation.DimenUtils
import app.guide.model.ItemInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder
import core.text.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

class RoundedImageDelegate : ItemViewBinder<ItemInfo, ImageViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageViewHolder {
        val view = inflater.inflate(R.layout.k52, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(imageHolder: ImageViewHolder, itemInfo: ItemInfo) {
        Glide.with(imageHolder.thumbnail)
            .load(itemInfo.path)
            .apply(RequestOptions().transform(RoundedCorners(DimenUtils.dpToPx(12f))))
            .into(imageHolder.thumbnail)
        // The icon depends on which kind of item this is
        if (itemInfo.title == StringDecoder.decode(byteArrayOf(), 135)) {
            // Each bind starts a new request on the icon view, which replaces whatever a recycled
            // holder showed before.
            Glide.with(imageHolder.icon).load(R.drawable.m7s).into(imageHolder.icon)
        } else {
            Glide.with(imageHolder.icon).load(R.drawable.sjo).into(imageHolder.icon)
        }
    }
}
