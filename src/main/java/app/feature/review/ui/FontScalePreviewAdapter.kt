/*
 * Binds SessionInfo items into RecyclerView rows through BindingAdapter, inflating one layout per
 * row and reading its child views through PreviewViewBindings. Each holder attaches a StateBinder
 * click listener to likeView once, when it is created. Each bind then either hides every child
 * view and stops, or shows them all and fills text and images from the item. A ViewBundle keyed by
 * the adapter's label is built through LazyFactory for each holder and passed to the item's
 * cacheKey consumer at the end of every full bind.
 */
package app.feature.review.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.review.ui.bindings.PreviewViewBindings
import app.feature.review.ui.LikeClickListener as StateBinder
import app.ui.base.binding.BindingAdapter
import app.ui.components.SessionInfo
import app.ui.components.ViewBundle
import image.loader.defaults.ImageLoader
import app.util.codec.decryptBase64
import codec.strings.StringDecoder
import app.util.LazyFactory

/**
 * Every holder uses label as its ViewBundle key, so all rows of one adapter report the same key.
 */
class FontScalePreviewAdapter(
    val label: String
) : BindingAdapter<SessionInfo>() {

inner class PreviewViewHolder(view: View) :
        BindingAdapter.BindingViewHolder<SessionInfo, PreviewViewBindings>(view) {

        /**
         * The listener gets both the holder and the adapter, and it is set once per holder rather
         * than per bind, so a recycled row keeps the same listener.
         */
        init {
            (binding as PreviewViewBindings).likeView.setOnClickListener(
                StateBinder(this, this@FontScalePreviewAdapter)
            )
        }

        /**
         * The bundle groups the views in two lists: label, icon, owner, avatar and action are
         * primary, and subtitle is the only secondary view. Neither list includes badge or
         * likeView.
         */
        val lazyModel: Lazy<ViewBundle> = LazyFactory.create {
            ViewBundle(
                key = label,
                anchor = view.rootView,
                primaryViews = arrayListOf(
                    (binding as PreviewViewBindings).label,
                    (binding as PreviewViewBindings).icon,
                    (binding as PreviewViewBindings).owner,
                    (binding as PreviewViewBindings).avatar,
                    (binding as PreviewViewBindings).action
                ),
                secondaryViews = arrayListOf(
                    (binding as PreviewViewBindings).subtitle
                )
            )
        }

        override fun bind(item: SessionInfo) {
            // When visible is true, all eight views become GONE and the method returns before any
            // text, image or cacheKey step. Otherwise all eight are set back to VISIBLE first,
            // because a recycled holder may still carry GONE from an earlier item.
            if (item.visible) {
                (binding as PreviewViewBindings).label.visibility = View.GONE
                (binding as PreviewViewBindings).icon.visibility = View.GONE
                (binding as PreviewViewBindings).badge.visibility = View.GONE
                (binding as PreviewViewBindings).owner.visibility = View.GONE
                (binding as PreviewViewBindings).subtitle.visibility = View.GONE
                (binding as PreviewViewBindings).avatar.visibility = View.GONE
                (binding as PreviewViewBindings).action.visibility = View.GONE
                (binding as PreviewViewBindings).likeView.visibility = View.GONE
                return
            } else {
                (binding as PreviewViewBindings).label.visibility = View.VISIBLE
                (binding as PreviewViewBindings).icon.visibility = View.VISIBLE
                (binding as PreviewViewBindings).badge.visibility = View.VISIBLE
                (binding as PreviewViewBindings).owner.visibility = View.VISIBLE
                (binding as PreviewViewBindings).subtitle.visibility = View.VISIBLE
                (binding as PreviewViewBindings).avatar.visibility = View.VISIBLE
                (binding as PreviewViewBindings).action.visibility = View.VISIBLE
                (binding as PreviewViewBindings).likeView.visibility = View.VISIBLE
            }

            // A null or empty label hides only the label view and leaves its old text in place.
            val nameValue = item.label
            if (nameValue.isNullOrEmpty()) {
                (binding as PreviewViewBindings).label.visibility = View.GONE
            } else {
                (binding as PreviewViewBindings).label.visibility = View.VISIBLE
                (binding as PreviewViewBindings).label.text = nameValue
            }

            // Only the first tag is used as the icon source. The loader is still called when tags
            // is null or empty.
            val iconValue = item.tags?.firstOrNull().orEmpty()
            ImageLoader.getInstance().loadImageChecked(
                (binding as PreviewViewBindings).icon,
                iconValue
            )

            // A null owner falls back to a decoded constant.
            val ownerValue = item.owner ?: StringDecoder.decode(byteArrayOf(), 39)
            (binding as PreviewViewBindings).owner.text = ownerValue

            // The enabled flag picks one of two decoded constants for the action text. The chosen
            // one is decoded again on every bind.
            val actionValue = if (item.enabled)
                decryptBase64(byteArrayOf(), 107)
            else
                decryptBase64(byteArrayOf(), 57)
            (binding as PreviewViewBindings).action.text = actionValue

            // The category string is the avatar source, with the same empty fallback as the icon.
            val avatarValue = item.category.orEmpty()
            ImageLoader.getInstance().loadImageChecked(
                (binding as PreviewViewBindings).avatar,
                avatarValue
            )

            // Hand the lazily built view bundle to the item's consumer, if any
            item.cacheKey?.accept(lazyModel.value)
        }
    }

    /**
     * The row is inflated with attachToRoot false, and the new holder's init block attaches the
     * like listener.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(net.rmkandroidrza.dwuctsalgebra.R.layout.usd, parent, false)
        return PreviewViewHolder(view)
    }

}
