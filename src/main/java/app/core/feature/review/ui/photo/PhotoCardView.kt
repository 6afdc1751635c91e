package app.core.feature.review.ui.photo

import ad.config.model.AdInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.banner.view.BannerRenderer
import app.core.feature.review.databinding.PhotoCardBinding

class PhotoCardView : BannerRenderer() {

    private var binding: PhotoCardBinding? = null

    override val container: ViewGroup?
        get() = binding?.container
    override val imageView: ImageView?
        get() = binding?.imageView
    override val titleView: TextView?
        get() = binding?.titleView
    override val subtitleView: TextView?
        get() = binding?.subtitleView
    override val actionView: View?
        get() = binding?.actionView

    override fun inflateLayout(context: Context, group: ViewGroup, info: AdInfo): View {
        binding = PhotoCardBinding.inflate(LayoutInflater.from(context), group, false)
        return binding!!.root
    }
}
