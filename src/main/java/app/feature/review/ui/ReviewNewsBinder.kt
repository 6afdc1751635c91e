/*
 * Each row is a bare full-width FrameLayout that is wrapped in a host on every bind. The ad state
 * lives on the NewsSlot item, not on the row, so a recycled row takes over the ad of whichever
 * item it is given.
 */
package app.feature.review.ui

import ad.config.AdLoader
import ad.config.model.AdResult
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import app.feed.adapter.PlaceholderViewHolder
import app.news.model.NewsSlot
import app.ui.banner.host.HostFactory
import com.drakeet.multitype.ItemViewBinder

/**
 * The ad slot row of a news list: the slot's ad is loaded into the row once, with the slot's two
 * view creators (its own view for ads that bring one, its card style for the others); a row bound
 * again hands the loaded ad its new frame.
 */
class ReviewNewsBinder(
    val activity: FragmentActivity,
    val callback: Action<AdResult<AdRequest>>
) : ItemViewBinder<NewsSlot, PlaceholderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PlaceholderViewHolder(frame)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, item: NewsSlot) {
        val host = HostFactory.createHost(holder.itemView as ViewGroup)
        val slot = item.extra
        // item.extra holds the loaded slot, so an item loads only once however often it is
        // rebound.
        if (slot == null) {
            // The request is tagged with the item's left and right values before the load starts.
            item.extra = AdLoader.instance.loadAdWithCallback(item.name, host, activity, { request ->
                request.parent = item.left
                request.owner = item.right
            }, callback)
        } else {
            // Rebinding hands the existing slot the host built on this row's frame.
            slot.matches(host)
        }
    }
}
