/*
 * Click handler that logs a screen entry tagged with the SDK's current mode, then branches on that
 * mode. Only one specific mode broadcasts an event and opens the share dialog on the host
 * activity; any other mode just shows a toast.
 */
package app.background.sticker.ui

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.animation.fly.ToastHelper
import app.bootstrap.AppSdk
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.gallery.dialog.ShareDialogFragment
import app.util.codec.decryptBase64
import OOO0OO.oOoo0oo0.o0oo00o_2

class ImagePickAction(val host: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        LogHelper2.getLogger().logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 169) + AppSdk.instance.currentMode())
        // The mode is read twice, once for the log and once for this check, so both reflect the
        // SDK state at click time.
        if (AppSdk.instance.currentMode() == decryptBase64(byteArrayOf(), 8)) {
            EventBroadcaster.TabSinkHelper.sendEvent(decryptBase64(byteArrayOf(), 12))

            ShareDialogFragment().showDialog(host.supportFragmentManager, decryptBase64(byteArrayOf(), 41))

        } else {
            // This toast is the only feedback in every other mode; no dialog or event follows.
            ToastHelper.showToast(o0oo00o_2.ooOO00o0(byteArrayOf(), 184))
        }
    }
}
