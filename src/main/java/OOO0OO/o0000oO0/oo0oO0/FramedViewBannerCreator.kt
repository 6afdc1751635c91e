/*
 * Puts an ad's own view inside a padded frame; every frame this creator builds uses the same
 * margins.
 */
package OOO0OO.o0000oO0.oo0oO0

import ad.config.model.AdInfo
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.banner.view.BannerCreator

/** The view of an ad that brings its own view: that view in a frame, padded by [margins]. */
class FramedViewBannerCreator(val margins: Rect) : BannerCreator {

    /**
     * Each call makes a new frame and first detaches the ad view from any old parent, as addView
     * throws on a view that still has one.
     */
    override fun createView(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val frame = FrameLayout(context)
        frame.setPadding(margins.left, margins.top, margins.right, margins.bottom)
        (adInfo.iconView.parent as? ViewGroup)?.removeView(adInfo.iconView)
        frame.addView(adInfo.iconView)
        return frame
    }
}
