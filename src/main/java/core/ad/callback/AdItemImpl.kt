/*
 * Renders an ad as a card: inflateLayout creates the card binding, and the renderer's getters
 * return its views.
 */
package core.ad.callback

import ad.config.model.AdInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.camera.facetype.databinding.CardBinding
import app.ui.banner.view.BannerRenderer

/**
 * 图库列表中的广告项: 以卡片样式展示
 */
class AdItemImpl : BannerRenderer() {

    /**
     * Set only by inflateLayout; a getter called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardBinding

    override fun inflateLayout(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        // Passing false leaves attaching the root to the caller; the parent only supplies layout
        // params.
        binding = CardBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getContainer(): ViewGroup = binding.container

    override fun getActionView(): View = binding.action

    override fun getTitleView(): TextView = binding.title

    override fun getDescriptionView(): TextView = binding.description

    override fun getIconView(): ImageView = binding.icon
}
