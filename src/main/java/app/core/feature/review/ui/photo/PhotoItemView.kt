/*
 * Gives a BannerRenderer a layout inflated through PhotoItemBinding and maps its container, image,
 * title, subtitle and action views onto the renderer's getters. All of these getters return null
 * before inflateLayout has run.
 */
package app.core.feature.review.ui.photo

import ad.config.model.AdInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.banner.view.BannerRenderer
import app.core.feature.review.databinding.PhotoItemBinding

class PhotoItemView : BannerRenderer() {

    private var binding: PhotoItemBinding? = null

    override fun getContainer(): ViewGroup? =
        binding?.container
    override fun getImageView(): ImageView? =
        binding?.imageView
    override fun getTitleView(): TextView? =
        binding?.titleView
    override fun getSubtitleView(): TextView? =
        binding?.subtitleView
    override fun getActionView(): View? =
        binding?.actionView

    override fun inflateLayout(context: Context, group: ViewGroup, info: AdInfo): View {
        // Inflated with attachToRoot false, so the view is not added to group here. Each call
        // replaces the binding that the getters read.
        binding = PhotoItemBinding.inflate(LayoutInflater.from(context), group, false)
        return binding!!.root
    }
}
