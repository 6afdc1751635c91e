/*
 * Quick adapter that fills each p_0 row with an ItemInfo's text fields and loads the item's image
 * through Glide at the item's own width and height. The ov9 view is shown on bind and hidden by
 * ImageLoadListener when loading succeeds. Clicks on df0 reach the adapter's child click listener.
 */
package app.ui.adapter2

import android.view.ViewGroup
import android.widget.ImageView
import app.guide.model.ItemInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemAdapter(items: MutableList<ItemInfo>) :
    BaseQuickAdapter<ItemInfo, BaseViewHolder>(net.rmkandroidrza.dwuctsalgebra.R.layout.p_0, items) {
    init {
        this.addChildClickViewIds(net.rmkandroidrza.dwuctsalgebra.R.id.df0)
    }

    override fun convert(holder: BaseViewHolder, item: ItemInfo) {
        holder.setText(net.rmkandroidrza.dwuctsalgebra.R.id.m73, item.thumbnailPath)
        holder.setText(net.rmkandroidrza.dwuctsalgebra.R.id.ch6, item.previewPath)
        holder.setText(net.rmkandroidrza.dwuctsalgebra.R.id.xri, item.cover)
        // Reset to visible on every bind, because a recycled holder may still have it hidden from
        // a previous item.
        holder.setVisible(net.rmkandroidrza.dwuctsalgebra.R.id.ov9, true)

        val imageView: ImageView = holder.getView(net.rmkandroidrza.dwuctsalgebra.R.id.r_4)
        val layoutParams: ViewGroup.LayoutParams = imageView.getLayoutParams()
        layoutParams.width = item.width
        layoutParams.height = item.height

        imageView.setLayoutParams(layoutParams)

        Glide.with(imageView).load(item.path)
            .override(item.width, item.height)
            .centerCrop()
            .listener(ImageLoadListener(holder))
            .into(imageView)
    }
}
