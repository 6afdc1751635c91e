/*
 * Gives the banner renderer its card layout and the views to fill. inflateLayout inflates the card
 * and keeps its root, and the getters find their views inside that root.
 */
package app.web.page.style

import ad.config.model.AdInfo
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.banner.view.BannerRenderer
import net.rmkandroidrza.dwuctsalgebra.R

/** An ad card style: the title over the ad's media at full width, its description under it. */
class PhotoGridView : BannerRenderer() {

    private var root: View? = null

    override fun inflateLayout(context: Context, parent: ViewGroup, info: AdInfo): View =
        LayoutInflater.from(context).inflate(R.layout.review_photo_grid, parent, false).also { root = it }

    /**
     * The getters return null until inflateLayout has run, and they always read from the card
     * inflated last.
     */
    override fun getContainer(): ViewGroup? = root?.findViewById(R.id.review_container)

    override fun getTitleView(): TextView? = root?.findViewById(R.id.review_title)

    override fun getSubtitleView(): TextView? = root?.findViewById(R.id.review_subtitle)
}
