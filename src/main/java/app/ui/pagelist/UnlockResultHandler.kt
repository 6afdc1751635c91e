/*
 * Handles an integer result state: only -1 launches an ad through AdManager with the fragment's
 * context, using a ResetPlayLambda wrapped in an EventConsumer as listener; any other value is
 * ignored.
 */
package app.ui.pagelist

import app.ads.AdManager
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import common.text.StringDecoder

class UnlockResultHandler(
    val fragment: WallpaperDetailFragment
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == -1) {
            val adKey = StringDecoder.decode(byteArrayOf(), 27)
            val listener = ResetPlayLambda(this)
            AdManager.launchAd(fragment.requireContext(), adKey, EventConsumer<Any>(listener))
        }
    }
}
