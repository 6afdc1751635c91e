/*
 * Supplies list-style gallery cards in the same way: one layout is inflated per holder, and its
 * title, subtitle, icon and container views are handed to the base gallery holder through
 * overridden properties.
 */
package app.feature.review.ui.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import app.feature.review.ui.binding.ListCardBinding
import ad.config.model.AdResult
import net.rmkandroidrza.dwuctsalgebra.R

internal class ListDelegate(val dataSource : Action<AdResult<AdRequest>>) : BaseGalleryAdapter() {

    /**
     * The parent is passed only for layout parameters; attachToRoot is false because RecyclerView
     * attaches holder views itself.
     */
    override fun onCreateViewHolder(
        inflater : LayoutInflater,
        group : ViewGroup
    ) : RecyclerView.ViewHolder =
        ListViewHolder(
            inflater.inflate(
                R.layout.oq4,
                group, false
            )
        )

    inner class ListViewHolder(view : View) :
        BaseViewHolder2<ListCardBinding>(view) {
        // These getters go through the binding each time, so they return the views of this
        // holder's own layout.
        override val title : TextView get() = binding.title
        override val subtitle : TextView get() = binding.subtitle
        override val icon : ImageView get() = binding.icon
        override val container : ViewGroup get() = binding.container

    }
}
