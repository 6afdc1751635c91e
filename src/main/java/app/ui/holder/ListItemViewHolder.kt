/*
 * Renders a banner ad as a list row, exposing only its image, action and container views; the
 * title and subtitle getters are left to the base renderer.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.ads.databinding.ListItemBinding
import ad.config.model.AdInfo
import app.ui.banner.view.BannerRenderer

class ListItemViewHolder : BannerRenderer() {

    lateinit var binding: ListItemBinding

    override fun inflateLayout(context: Context, adGroup: ViewGroup, ad: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        // Passing false returns the root unattached, so the caller adds it to adGroup.
        binding = ListItemBinding.inflate(inflater, adGroup, false)
        return binding.root
    }

    override fun getImageView(): ImageView = binding.image

    override fun getActionView(): View? = binding.action

    override fun getContainer(): ViewGroup = binding.container

}
