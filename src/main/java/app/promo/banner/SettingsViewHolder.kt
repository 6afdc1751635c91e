/*
 * Supplies the banner renderer with a settings item layout and with the views it fills in.
 * inflateLayout creates the view binding, and the getters then return child views from that
 * binding.
 */
package app.promo.banner

import ad.config.model.AdInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.core.databinding.ItemSettingsBinding
import app.ui.banner.view.BannerRenderer

internal class SettingsViewHolder : BannerRenderer() {

    /**
     * Set only by inflateLayout, so calling any getter first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemSettingsBinding

    override fun inflateLayout(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is false, so parent only supplies layout parameters and the returned root
        // is not yet added to it.
        val inflatedView = ItemSettingsBinding.inflate(layoutInflater, parent, false)
        binding = inflatedView
        return inflatedView.root
    }

    /**
     * Every getter reads the binding from the most recent inflateLayout call, so a later inflation
     * redirects all of them to the new views.
     */
    override fun getContainer(): ViewGroup = binding.container

    override fun getActionView(): View = binding.actionView

    override fun getTitleView(): TextView = binding.titleView

    override fun getSubtitleView(): TextView = binding.subtitleView

    override fun getDescriptionView(): TextView = binding.descriptionView

    override fun getImageView(): ImageView = binding.imageView

    override fun getIconView(): ImageView = binding.iconView
}
