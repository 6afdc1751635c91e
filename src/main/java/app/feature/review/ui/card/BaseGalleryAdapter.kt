/*
 * Serves as the base for adapters over AdConstants whose holders describe their views through
 * overridable properties. Subclasses must supply container and may supply title, subtitle and
 * icon, which default to null.
 */
package app.feature.review.ui.card

import ad.config.model.AdConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.base.binding.BindingAdapter

abstract class BaseGalleryAdapter : BindingAdapter<AdConstants>() {

    abstract class BaseViewHolder2<DB : ViewDataBinding>(view: View)
        : BindingViewHolder<AdConstants, DB>(view) {

        override fun bind(item: AdConstants) {
            // Binding an item is not supported by this holder and always fails.
            throw UninitializedPropertyAccessException()
        }

        open val title: TextView? get() = null
        open val subtitle: TextView? get() = null
        open val icon: ImageView? get() = null

        abstract val container: ViewGroup?

        val views = lazy {
            val list = arrayListOf<View>()
            container?.let { list.add(it) }
            title?.let { list.add(it) }
            subtitle?.let { list.add(it) }
            icon?.let { list.add(it) }
            list
        }

    }
}
