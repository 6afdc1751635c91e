/*
 * Inflates the guide layout into itself at construction. Whoever adds the overlay to a parent must
 * also assign container, or a tap leaves the overlay in place.
 */
package lib.wallpaper.core.common.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.module.wallpaper.binding.WallpaperBinding5
import net.rmkandroidrza.dwuctsalgebra.R

/** The detail page's first-use guide over the whole window; a tap takes it away from [container]. */
class WallpaperDetailGuideOverlay(context: Context) : FrameLayout(context) {

    var container: ViewGroup? = null

    init {
        addView(WallpaperBinding5(null, LayoutInflater.from(context).inflate(R.layout.urh, this, false)).root)
        setOnClickListener { container?.removeView(this) }
    }
}
