/*
 * Creates ItemHolder instances from a single layout backed by a CpuResponse binding. ItemHolder
 * takes title, icon and container from that binding but leaves subtitle at its null default, so
 * its views list holds those three views.
 */
package app.feature.review.ui.card

import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.review.databinding.CpuResponse
import net.rmkandroidrza.dwuctsalgebra.R

class GalleryAdapter(val items: Action<AdResult<AdRequest>>) : app.feature.review.ui.card.BaseGalleryAdapter() {

    inner class ItemHolder(view: View) : app.feature.review.ui.card.BaseGalleryAdapter.BaseViewHolder2<CpuResponse>(view) {
        /**
         * Each getter casts binding to CpuResponse and throws ClassCastException if the holder's
         * binding is of another type.
         */
        override val title: TextView
            get() = (binding as CpuResponse).title
        override val icon: ImageView
            get() = (binding as CpuResponse).icon
        override val container: ViewGroup
            get() = (binding as CpuResponse).container
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, group: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false, which leaves attaching the item view to the RecyclerView.
        return ItemHolder(inflater.inflate(R.layout.kgo, group, false))
    }
}
