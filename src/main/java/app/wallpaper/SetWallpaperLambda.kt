package app.wallpaper

import kotlinx.coroutines.Dispatchers as o0OoO0OO
import app.routing.impl.DefaultRouter
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.withContext

suspend fun setWallpaper(fragment: WallPaperFragment) {
    val enabled = withContext(o0OoO0OO.oO0ooooo_4) {
        DefaultRouter.isEnabled
    }
    if (!enabled) {
        val context = fragment.requireContext()
        DefaultRouter.initialize(context)
    } else {
        fragment.applyWallpaper()
    }
}
