/*
 * Binds an ItemInfo to a product card: it sets three labels, sizes the image view and loads path
 * through Glide. A throttled click reads the holder's position when it happens, logs it, and
 * reports it with thumbnailPath to the listener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.camera.image.LogHelper2
import app.guide.model.ItemInfo
import app.permission.setOnThrottledClickListener
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import core.text.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

class ListItemDelegate(
    val listener: OnItemClickListener
) : ItemViewBinder<ItemInfo, ProductCardHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ProductCardHolder {
        val view = inflater.inflate(R.layout.p_0, parent, false)
        return ProductCardHolder(view)
    }

    override fun onBindViewHolder(cardHolder: ProductCardHolder, itemInfo: ItemInfo) {
        cardHolder.cardView.setOnThrottledClickListener { view ->
            val position = cardHolder.adapterPosition
            LogHelper2.logger.log(StringDecoder.decode(byteArrayOf(), 59) + position)
            // Ignores holders that are no longer bound and items without a path
            if (position >= 0 && itemInfo.path.length > 0) {
                // The listener gets thumbnailPath, the same text shown as the title, while the
                // guard above checks path.
                listener.onItemClick(view, position, itemInfo.thumbnailPath)
            }
        }
        cardHolder.title.text = itemInfo.thumbnailPath
        cardHolder.subtitle.text = itemInfo.previewPath
        cardHolder.price.text = itemInfo.cover
        cardHolder.badge.visibility = View.VISIBLE
        val layoutParams = cardHolder.image.layoutParams
        layoutParams.width = itemInfo.width
        layoutParams.height = itemInfo.height
        // Reassigning makes the view lay out again; the Glide request below asks for the same
        // width and height.
        cardHolder.image.layoutParams = layoutParams
        Glide.with(cardHolder.image)
            .load(itemInfo.path)
            .override(itemInfo.width, itemInfo.height)
            .centerCrop()
            .listener(HideOnLoadListener(cardHolder))
            .into(cardHolder.image)
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, index: Int, imageUrl: String)
    }
}
