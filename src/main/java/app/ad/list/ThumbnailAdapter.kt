/*
 * Quick adapter that loads each ModelItem url into an image with 8 dp rounded corners. It shows
 * view y5q before each load, and ImageObserver hides y5q when the image is ready. View zqg is
 * shown only on the item whose position equals selectedPosition.
 */
package app.ad.list

import android.widget.ImageView
import app.dialog.animation.DimenUtils
import app.net.http.ModelItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.rmkandroidrza.dwuctsalgebra.R

class ThumbnailAdapter(list: MutableList<ModelItem>) :
    BaseQuickAdapter<ModelItem, BaseViewHolder>(R.layout.mjd, list) {

    /**
     * -1 matches no adapter position, so no item shows zqg until a caller sets this.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ModelItem) {
        val imageView: ImageView = holder.getView(R.id.i7f)
        holder.setVisible(R.id.y5q, true)
        Glide.with(imageView)
            .load(item.url)
            .apply(
                RequestOptions().transform(
                    RoundedCorners(DimenUtils.dpToPx(8.toFloat()))
                )
            )
            .listener(ImageObserver(holder))
            .into(imageView)

        // The position is read at bind time, so a changed selectedPosition shows only after the
        // item is bound again.
        val position = holder.adapterPosition

        if (selectedPosition == position) {
            holder.setVisible(R.id.zqg, true)
        } else {
            holder.setVisible(R.id.zqg, false)
        }
    }
}
