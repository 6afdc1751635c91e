/*
 * Supplies BannerRenderer with an image-style guide layout. inflateLayout creates the view
 * binding, and the getter overrides read their views from it, so they work only after
 * inflateLayout has run.
 */
package app.ui.holder

import ad.config.model.AdInfo
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.banner.view.BannerRenderer
import app.ui.binding.ImageGuideBinding
import app.util.codec.decryptBase64

internal class ImageGuideHolder(flag: Boolean) : BannerRenderer() {

    /**
     * Set in inflateLayout; calling any getter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageGuideBinding

    override fun getImageView(): ImageView = binding.imageView
    override fun getContainer(): ViewGroup = binding.container
    override fun getActionView(): View = binding.actionView
    override fun getTitleView(): TextView = binding.titleView
    override fun getDescriptionView(): TextView = binding.descriptionView

    override fun inflateLayout(context: Context, parent: ViewGroup, info: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = ImageGuideBinding.inflate(inflater, parent, false)
        // The title text color comes from the string returned by decryptBase64, parsed by
        // Color.parseColor.
        binding.titleView.setTextColor(Color.parseColor(decryptBase64(byteArrayOf(), 147)))
        return binding.root
    }
}
