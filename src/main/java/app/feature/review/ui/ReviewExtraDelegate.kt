/*
 * Binds video news items into the same review_image_row layout as the one-picture row. Only the
 * ViewBundle differs: it lists the title and thumbnail first and puts the source view in the
 * second list. One bundle per holder is reused for every item that holder binds.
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

/** A video news row (type 3): title, source and the video's thumbnail. */
internal class ReviewExtraDelegate(val title: String) : BindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        VideoViewHolder(inflater.inflate(R.layout.review_image_row, group, false))

    inner class VideoViewHolder(view: View) : BindingViewHolder<SessionInfo, ReviewImageBinding>(view) {

        // Built on first use, then handed to the item's callback on every bind.
        val lazyCards = lazy {
            // rootView is read at the first bind; if the row is not yet attached, that is the row
            // view itself.
            ViewBundle(title, view.rootView, arrayListOf(binding.title, binding.image), arrayListOf(binding.subtitle))
        }

        override fun bind(item: SessionInfo) {
            binding.title.text = item.label
            binding.subtitle.text = item.subtitle
            item.tags?.firstOrNull()?.let { ImageLoader.getInstance().loadImageChecked(binding.image, it) }
            item.cacheKey?.accept(lazyCards.value)
        }
    }
}
