/*
 * Builds the full-screen ad view by moving the ad's icon view into a new FrameLayout that it fills
 * in both directions.
 */
package common.ad.request

import ad.config.model.AdInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.banner.view.BannerCreator

/**
 * 全屏广告的视图: 广告自身的视图铺满容器
 */
class RequestOwner : BannerCreator {
    override fun createView(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val frame = FrameLayout(context)
        (adInfo.iconView.parent as? ViewGroup)?.removeView(adInfo.iconView)
        // A view can have only one parent, so without the detach above this addView would throw
        // IllegalStateException for an icon already shown elsewhere.
        frame.addView(
            adInfo.iconView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return frame
    }
}
