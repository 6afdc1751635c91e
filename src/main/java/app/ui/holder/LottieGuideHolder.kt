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
    lateinit var binding: LottieGuideBinding
    override val imageView: ImageView
        get() = binding.imageView
    override val container: ViewGroup
        get() = binding.container
    override val actionView: View
        get() = binding.actionView
    override val titleView: TextView
        get() = binding.titleView
    override val descriptionView: TextView
        get() = binding.descriptionView
    override val iconView: ImageView
        get() = binding.iconView

    override fun inflateLayout(context: Context, parent: ViewGroup, info: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = LottieGuideBinding.inflate(inflater, parent, false)
        binding.lottieView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 36))
        binding.lottieView.setAnimation(StringDecoder.decode(byteArrayOf(), 177))
        binding.lottieView.setRepeatCount(-1)
        binding.lottieView.playAnimation()
        return binding.root
    }
}
