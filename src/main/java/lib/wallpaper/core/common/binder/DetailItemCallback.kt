/*
 * A MultiType item binder for SessionInfo. Each holder wraps a WallpaperBinding4 inflated from
 * j1q. Binding loads the preview URL into the cover with Glide and routes taps to the listener.
 */
package lib.wallpaper.core.common.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.module.wallpaper.binding.WallpaperBinding4
import app.guide.model.SessionInfo
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import net.rmkandroidrza.dwuctsalgebra.R

/** One wallpaper page of the detail list: its cover and the frame its video plays in; a tap goes to the page. */
class DetailItemCallback(private val listener: OnOtherListener) :
    ItemViewBinder<SessionInfo, DetailItemCallback.Holder>() {

    interface OnOtherListener {
        fun onItemClick(view: View, i: Int)
    }

    class Holder(val binding: WallpaperBinding4) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(WallpaperBinding4(null, inflater.inflate(R.layout.j1q, parent, false)))

    override fun onBindViewHolder(holder: Holder, item: SessionInfo) {
        Glide.with(holder.binding.ivCover).load(item.previewUrl).into(holder.binding.ivCover)
        /**
         * The position is read when the tap happens, not when the row is bound, so it stays
         * correct after items move. It can be NO_POSITION (-1) while the item is being removed.
         */
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
