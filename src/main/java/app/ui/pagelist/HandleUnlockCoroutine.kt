/*
 * Restarts a detail load for the fragment: it flags the fragment's current load parameters as
 * cancelled, builds new ones from the two page strings, stores them on the fragment and starts a
 * DetailLoader with the fragment's download listener.
 */
package app.ui.pagelist

import app.wallpaper.load.DetailLoader
import lib.download.core.api.task.DownloadParams as LoadParams
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import common.text.StringDecoder

class HandleUnlockCoroutine(
    private val fragment: WallpaperDetailFragment,
    private val page1: String,
    private val page2: String
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val observer = fragment.loadParams
        // The old parameters are flagged before they are replaced, so anything still holding that
        // object can see the flag.
        if (observer != null) observer.cancelled = true
        val params = LoadParams(page1, page2,
            StringDecoder.decode(byteArrayOf(), 70), false, true, null, 40)
        fragment.loadParams = params
        DetailLoader().load(3, params,
            fragment.downloadListener)
    }
}
