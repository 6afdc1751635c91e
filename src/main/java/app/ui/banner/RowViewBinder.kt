/*
 * Gives a BannerRenderer the views of a row layout: inflateLayout inflates the row and saves its
 * binding, and the getters then look up individual child views on that saved binding.
 */
package app.ui.banner

import ad.config.model.AdInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.camera.facetype.databinding.RowBinding
import app.ui.banner.view.BannerRenderer

class RowViewBinder : BannerRenderer() {

    /**
     * Each inflateLayout call replaces this, so getters always reflect the most recent inflation.
     */
    lateinit var binding: RowBinding

    override fun inflateLayout(context: Context, container: ViewGroup, ad: AdInfo): View {
        // The false flag keeps the root out of container; container still shapes its layout
        // parameters.
        binding = RowBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun getContainer(): ViewGroup = binding.container

    override fun getActionView(): View = binding.action

    override fun getTitleView(): TextView = binding.title

    override fun getDescriptionView(): TextView = binding.description

    override fun getIconView(): ImageView = binding.icon

    /**
     * Declared nullable, so callers must handle a missing subtitle.
     */
    override fun getSubtitleView(): TextView? = binding.subtitle
}
