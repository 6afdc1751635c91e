/*
 * Implements VideoWallpaperService.ColorsListener for a WallpaperDetailFragment. When
 * onColorsRequested fires, it logs a screen event and a tab event, then shows an AdDialogFragment
 * half a second later through the fragment's dialogHelper and parent fragment manager.
 */
package app.ui.pagelist

import OOO0OO.oOoo0oo0.o0oo00o_2
import androidx.lifecycle.lifecycleScope
import app.ad.dialog.AdDialogFragment
import app.bootstrap.EventBroadcaster
import app.camera.image.LogHelper2
import app.util.codec.decryptBase64
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mg.wallpaper.video.VideoWallpaperService

class UseButtonClickHandler(private val fragment: WallpaperDetailFragment) : VideoWallpaperService.ColorsListener {
    override fun onColorsRequested() {

        LogHelper2.instance.logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 123))


        EventBroadcaster.TabSinkHelper.logTab(o0oo00o_2.ooOO00o0(byteArrayOf(), 126))

        // The coroutine runs in the fragment's lifecycleScope, so if the fragment is destroyed
        // during the 500 ms delay, the dialog is never shown.
        fragment.lifecycleScope.launch {
            delay(500)
            fragment.dialogHelper.view(
                AdDialogFragment(),
                fragment.parentFragmentManager,
                decryptBase64(byteArrayOf(), 2)
            ) { }
        }


    }
}
