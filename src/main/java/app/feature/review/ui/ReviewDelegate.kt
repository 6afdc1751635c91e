/*
 * Shows session cards in a list: each holder inflates one layout, fills the title and subtitle
 * from a SessionInfo, shows three tag images or hides the tag row, then passes a lazily built
 * ViewBundle to the item's optional callback. The bundle holds the adapter's title and this
 * holder's views, so each holder builds its own bundle once and reuses it.
 */
package app.feature.review.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.review.ui.binding.ReviewCardBinding
import app.ui.base.binding.BindingAdapter
import app.ui.components.SessionInfo
import app.ui.components.ViewBundle
import image.loader.defaults.ImageLoader
import net.rmkandroidrza.dwuctsalgebra.R

internal class ReviewDelegate(val title : String) :
    BindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ) : RecyclerView.ViewHolder {
        return ReviewViewHolder(
            inflater.inflate(
                R.layout.rwu,
                group, false
            )
        )
    }

    inner class ReviewViewHolder(view : View) :
        BindingViewHolder<SessionInfo, ReviewCardBinding>(view) {

        // Built on first use, then handed to the item's callback on every bind.
        val lazyCards = lazy {

            // The first list names the views the bundle covers; the second list starts empty.
            ViewBundle(
                title,
                view.rootView,
                arrayListOf(binding.title, binding.subtitle, binding.tagsLayout),
                ArrayList()
            )
        }


        override fun bind(item : SessionInfo) {
            binding.title.text = item.label
            binding.subtitle.text = item.subtitle
            val tags = item.tags
            // Visibility is set in both branches because a recycled holder keeps the value from
            // its previous item.
            if (tags.isNullOrEmpty()) binding.tagsLayout.visibility = View.GONE
            else {
                binding.tagsLayout.visibility = View.VISIBLE
                ImageLoader.getInstance().loadImageChecked(binding.firstImage, tags[0])
                ImageLoader.getInstance().loadImageChecked(binding.secondImage, tags[1])
                ImageLoader.getInstance().loadImageChecked(binding.thirdImage, tags[2])
            }
            item.cacheKey?.accept(lazyCards.value)
        }

    }
}
