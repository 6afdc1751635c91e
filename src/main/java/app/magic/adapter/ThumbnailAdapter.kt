/*
 * Binds each CapturedImage to a row with three parts: its bitmap, center-cropped with rounded
 * corners; a background picked by its flipped flag; and its path as text. Taps on the image reach
 * the adapter as child clicks.
 */
package app.magic.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.android.Components
import app.base.glide.GlideApp
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import common.util.LazyFactory
import face.result.CapturedImage
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * 缩略图适配器 - 用于Thumbnail列表的展示
 *
 * 支持图片加载和Flip状态显示
 */
class ThumbnailAdapter(list: MutableList<CapturedImage>) :
    BaseQuickAdapter<CapturedImage, BaseViewHolder>(R.layout.es7, list) {

    init {
        addChildClickViewIds(R.id.mf7)
    }

    override fun convert(holder: BaseViewHolder, item: CapturedImage) {
        val imageView = holder.getView<AppCompatImageView>(R.id.mf7)

        // Both branches set a background, so a reused row never keeps the drawable from its
        // previous item.
        if (item.flipped) {
            imageView.setBackgroundResource(R.drawable.wvz)
        } else {
            imageView.setBackgroundResource(R.drawable.zs1)
        }

        // The corner radius is 12 dp, turned into pixels with the application context. It is
        // applied after the center crop, so the rounding follows the cropped bounds.
        GlideApp.with(imageView)
            .load(item.bitmap)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(
                        LazyFactory.dpToPx(Components.baseAppComponent.context(), 12)
                    )
                )
            )
            .into(imageView)

        holder.setText(R.id.s4_, item.path)
    }
}
