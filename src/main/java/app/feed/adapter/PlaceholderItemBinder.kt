/*
 * Binds ImageSize items to FrameLayouts that fill their parent, and loads an ad into the container
 * on every bind. The ad is rendered with CardViewBinder, and its status goes to AdStatusCallback.
 * Unlike FrameItemBinder, nothing is kept on the item, so each rebind of a recycled holder starts
 * a new load.
 */
package app.feed.adapter

import androidx.lifecycle.LifecycleOwner
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.ad.loader3.AdLoader
import app.ui.banner.CardViewBinder
import com.drakeet.multitype.ItemViewBinder

class PlaceholderItemBinder(
    val scope: LifecycleOwner,
    var tag: String
) :
    ItemViewBinder<ImageSize, PlaceholderViewHolder>() {
    override fun onBindViewHolder(holder: PlaceholderViewHolder, item: ImageSize) {
        // Setiap bind memuat ulang iklan ke container item
        AdLoader.loadAdInto(
            tag,
            holder.itemView as ViewGroup,
            this.scope,
            CardViewBinder(),
            AdStatusCallback
        )
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder {
        val f = FrameLayout(parent.getContext())
        // -1 by -1 is MATCH_PARENT in both directions.
        f.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        f.setId(ViewCompat.generateViewId())
        f.setSaveEnabled(false)
        return PlaceholderViewHolder(f)
    }
}
