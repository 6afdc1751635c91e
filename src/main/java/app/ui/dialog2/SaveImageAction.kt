/*
 * Click handler that logs a screen event and broadcasts a decoded event. It then dismisses the
 * fragment while allowing state loss, sets the bitmap only as the lock wallpaper, and shows a
 * prompt.
 */
package app.ui.dialog2

import android.graphics.Bitmap
import android.view.View
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2 as ScreenLogger
import support.text.StringDecoder

class SaveImageAction(
    private val outer: WallpaperDialogFragment.BitmapTarget,
    private val bitmap: Bitmap
) : (View) -> Unit {
    override fun invoke(view: View) {
        ScreenLogger.instance.logScreen(StringDecoder.decode(ByteArray(0), 30))
        EventBroadcaster.instance.broadcast(StringDecoder.decode(ByteArray(0), 153))
        outer.fragment.dismissAllowingStateLoss()
        outer.fragment.setLockWallpaper(bitmap)
        outer.fragment.showPrompt()
    }
}
