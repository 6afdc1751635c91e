/*
 * Renders a banner ad as a card: inflateLayout creates the binding, and the getters hand its
 * image, text, action and container views to the renderer, so inflateLayout must run first.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.ads.databinding.CardItemBinding
import ad.config.model.AdInfo
import app.ui.banner.view.BannerRenderer

class CardItemViewHolder : BannerRenderer() {

    /**
     * Assigned only in inflateLayout; any getter called earlier throws.
     */
    lateinit var binding: CardItemBinding

    override fun inflateLayout(context: Context, adGroup: ViewGroup, ad: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        // Passing false keeps the view unattached; adGroup only supplies layout parameters.
        binding = CardItemBinding.inflate(inflater, adGroup, false)
        return binding.root
    }

    override fun getImageView(): ImageView = binding.image
    override fun getTitleView(): TextView? = binding.title
    override fun getSubtitleView(): TextView? = binding.subtitle
    override fun getActionView(): View? = binding.action
    override fun getContainer(): ViewGroup = binding.container
}
