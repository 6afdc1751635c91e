package app.ui.dialog2

import android.graphics.Bitmap
import android.view.View

/** The home-screen button: sets [bitmap] as the home-screen wallpaper, then shows the prompt. */
class ImageObserver(
    private val outer: WallpaperDialogFragment.BitmapTarget,
    private val bitmap: Bitmap
) : (View) -> Unit {
    override fun invoke(view: View) {
        outer.fragment.dismissAllowingStateLoss()
        outer.fragment.setHomeWallpaper(bitmap)
        outer.fragment.showPrompt()
    }
}
