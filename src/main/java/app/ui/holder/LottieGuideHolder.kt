/*
 * Supplies BannerRenderer with a guide layout that adds an icon and a looping Lottie animation.
 * inflateLayout builds the binding that every getter reads, so the getters are valid only after it
 * runs.
 */
package app.ui.holder

import OOO0OO.oOoo0oo0.StringDecoder
import ad.config.model.AdInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.banner.view.BannerRenderer
import app.ui.binding.LottieGuideBinding

internal class LottieGuideHolder : BannerRenderer() {
    /**
     * Assigned by inflateLayout; each getter throws if called before it.
     */
    lateinit var binding: LottieGuideBinding
    override fun getImageView(): ImageView = binding.imageView
    override fun getContainer(): ViewGroup = binding.container
    override fun getActionView(): View = binding.actionView
    override fun getTitleView(): TextView = binding.titleView
    override fun getDescriptionView(): TextView = binding.descriptionView
    override fun getIconView(): ImageView = binding.iconView

    override fun inflateLayout(context: Context, parent: ViewGroup, info: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = LottieGuideBinding.inflate(inflater, parent, false)
        // The asset folder and the animation file names are both strings returned by
        // StringDecoder.decode.
        binding.lottieView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 36))
        binding.lottieView.setAnimation(StringDecoder.decode(byteArrayOf(), 177))
        // A repeat count of -1 loops forever, and playback starts during inflation, before the
        // root view is attached.
        binding.lottieView.setRepeatCount(-1)
        binding.lottieView.playAnimation()
        return binding.root
    }
}
