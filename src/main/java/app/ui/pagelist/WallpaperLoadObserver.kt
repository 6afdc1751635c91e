package app.ui.pagelist

import android.widget.ImageView
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import common.lifecycle.ObservableSource

class WallpaperLoadObserver(
    val fragment: WallpaperDetailFragment,
    val imageView: ImageView
) : (ObservableSource) -> Unit {
    override fun invoke(loadResultLd: ObservableSource) {
        loadResultLd.observe(fragment, ImageObserver(this))
    }
}
