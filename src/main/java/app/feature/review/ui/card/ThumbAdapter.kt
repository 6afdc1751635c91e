/*
 * Creates ThumbHolder items from a single layout backed by ThumbBinding. Only container is
 * overridden, so title, subtitle and icon stay null and each holder's views list contains just the
 * container.
 */
package app.feature.review.ui.card

import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.review.databinding.ThumbBinding
import net.rmkandroidrza.dwuctsalgebra.R

class ThumbAdapter(val items: Action<AdResult<AdRequest>>) : app.feature.review.ui.card.BaseGalleryAdapter() {


    inner class ThumbHolder(view: View) : app.feature.review.ui.card.BaseGalleryAdapter.BaseViewHolder2<ThumbBinding>(view) {
        /**
         * Casts binding to ThumbBinding on every access, so a binding of another type makes this
         * throw ClassCastException.
         */
        override val container: ViewGroup
            get() = (binding as ThumbBinding).container
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return ThumbHolder(inflater.inflate(R.layout.pdm, group, false))
    }

}
