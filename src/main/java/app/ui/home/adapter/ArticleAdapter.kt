/*
 * Binds each TitleItem into the r_r row by loading its title string with Glide into the xtl
 * ImageView, so the title acts as the image source. sizeMultiplier(0.33f) loads the image at about
 * a third of the target size.
 */
package app.ui.home.adapter

import android.widget.ImageView
import app.base.glide.GlideApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.rmkandroidrza.dwuctsalgebra.R

class ArticleAdapter : BaseQuickAdapter<TitleItem, BaseViewHolder>(R.layout.r_r) {
    override fun convert(holder: BaseViewHolder, item: TitleItem) {
        GlideApp.with(holder.itemView.findViewById<ImageView>(R.id.xtl))
                .load(item.title)
                .sizeMultiplier(0.33f)
                .fitCenter()
                .into(holder.itemView.findViewById<ImageView>(R.id.xtl))
    }
}
