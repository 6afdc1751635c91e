/*
 * Click handler that logs a screen event and broadcasts a decoded event. It then dismisses the
 * fragment while allowing state loss, sets the bitmap as both home and lock wallpaper, and shows a
 * prompt.
 */
package app.ui.dialog2

import android.graphics.Bitmap
import android.view.View
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2 as ScreenLogger
import app.util.codec.decryptBase64

class SaveAndShareAction(
    private val outer: WallpaperDialogFragment.BitmapTarget,
    private val bitmap: Bitmap
) : (View) -> Unit {
    override fun invoke(view: View) {
        ScreenLogger.instance.logScreen(decryptBase64(ByteArray(0), 211))
        EventBroadcaster.instance.broadcast(decryptBase64(ByteArray(0), 7))
        outer.fragment.dismissAllowingStateLoss()
        outer.fragment.setHomeWallpaper(bitmap)
        outer.fragment.setLockWallpaper(bitmap)
        outer.fragment.showPrompt()
    }

}
