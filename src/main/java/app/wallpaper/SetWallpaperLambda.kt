/*
 * Checks DefaultRouter's enabled flag on the IO dispatcher, then, back on the caller's context,
 * either initialises the router with the fragment's context or applies the wallpaper.
 */
package app.wallpaper

import kotlinx.coroutines.Dispatchers
import app.routing.impl.DefaultRouter
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import kotlinx.coroutines.withContext

suspend fun setWallpaper(fragment: WallPaperFragment) {
    val enabled = withContext(Dispatchers.IO) {
        DefaultRouter.isEnabled()
    }
    if (!enabled) {
        val context = fragment.requireContext()
        DefaultRouter.init2(context)
    } else {
        fragment.applyWallpaper()
    }
}
