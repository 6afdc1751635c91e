/*
 * Supplies the banner layout to the BannerRenderer base class. inflateLayout inflates the binding
 * and sets the container's dimension ratio. The overridden view getters read from that binding, so
 * inflateLayout must run before any of them is called.
 */
package app.ui.banner

import ad.config.model.AdInfo
import app.ui.banner.view.BannerRenderer
import app.ui.banner.layout.binding.BannerBinding
import app.util.codec.strings.impl.StringCodec
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class BannerView(val id: String) : BannerRenderer() {

    /**
     * Assigned only in inflateLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BannerBinding
    override fun getTitleView(): TextView = binding.titleText
    override fun getSubtitleView(): TextView = binding.subtitleText
    override fun getContainer(): ViewGroup = binding.contentFrame
    override fun getActionView(): View? = binding.action

    override fun inflateLayout(context: Context, parent: ViewGroup, info: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, parent only supplies layout params, and the caller attaches the
        // returned root itself.
        binding = BannerBinding.inflate(inflater, parent, false)

        // The container's constraint value is built from a fixed prefix and the id
        val params = getContainer().layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = StringCodec.decode(byteArrayOf(), 11) + id
        getContainer().layoutParams = params

        return binding.root
    }

}
