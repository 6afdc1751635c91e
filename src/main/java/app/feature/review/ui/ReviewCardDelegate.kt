/*
 * Binds news items into review_image_row rows. Each bind sets the title and source text, loads the
 * first tag as the picture and, when the item has a cacheKey callback, hands it the holder's
 * single ViewBundle of the title, source and picture views.
 */
package app.feature.review.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.review.ui.binding.ReviewImageBinding
import app.ui.base.binding.BindingAdapter
import app.ui.components.SessionInfo
import app.ui.components.ViewBundle
import image.loader.defaults.ImageLoader
import net.rmkandroidrza.dwuctsalgebra.R

/** A news row with one picture (an item with one or two pictures): title, source and the first picture. */
internal class ReviewCardDelegate(val title: String) : BindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        ImageViewHolder(inflater.inflate(R.layout.review_image_row, group, false))

    inner class ImageViewHolder(view: View) : BindingViewHolder<SessionInfo, ReviewImageBinding>(view) {

        // Built on first use, then handed to the item's callback on every bind.
        val lazyCards = lazy {
            // rootView is read at the first bind; if the row is not attached yet, that is the row
            // view itself.
            ViewBundle(title, view.rootView, arrayListOf(binding.title, binding.subtitle, binding.image), ArrayList())
        }

        override fun bind(item: SessionInfo) {
            binding.title.text = item.label
            binding.subtitle.text = item.subtitle
            // With null or empty tags no load starts, so a recycled row keeps its earlier picture.
            item.tags?.firstOrNull()?.let { ImageLoader.getInstance().loadImageChecked(binding.image, it) }
            item.cacheKey?.accept(lazyCards.value)
        }
    }
}
