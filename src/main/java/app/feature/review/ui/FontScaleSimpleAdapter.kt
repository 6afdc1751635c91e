/*
 * Binds SessionInfo items into a plain row of three text views, with no visibility changes, images
 * or click listener. Each holder's LazyFactory-built ViewBundle is keyed by the adapter's label,
 * lists label, url and subtitle as primary views, and has an empty secondary list. That bundle is
 * passed to the item's cacheKey consumer after every bind.
 */
package app.feature.review.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.review.ui.bindings.SimpleViewBindings
import app.ui.base.binding.BindingAdapter
import app.ui.components.SessionInfo
import app.ui.components.ViewBundle
import app.util.LazyFactory

class FontScaleSimpleAdapter(
    val label: String
) : BindingAdapter<SessionInfo>() {

inner class SimpleViewHolder(view: View) :
        BindingAdapter.BindingViewHolder<SessionInfo, SimpleViewBindings>(view) {

        val lazyModel: Lazy<ViewBundle> = LazyFactory.create {
            ViewBundle(
                key = label,
                anchor = view.rootView,
                primaryViews = arrayListOf(
                    (binding as SimpleViewBindings).label,
                    (binding as SimpleViewBindings).url,
                    (binding as SimpleViewBindings).subtitle
                ),
                secondaryViews = ArrayList<View>()
            )
        }

        /**
         * All three fields are assigned directly with no fallback, so each bind overwrites
         * whatever a recycled row showed before.
         */
        override fun bind(item: SessionInfo) {
            (binding as SimpleViewBindings).label.text = item.label
            (binding as SimpleViewBindings).url.text = item.url
            (binding as SimpleViewBindings).subtitle.text = item.subtitle

            // Hand the lazily built view bundle to the item's consumer, if any
            item.cacheKey?.accept(lazyModel.value)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false, and a new SimpleViewHolder is returned for
        // it.
        val view = inflater.inflate(net.rmkandroidrza.dwuctsalgebra.R.layout.ipw, parent, false)
        return SimpleViewHolder(view)
    }

}
