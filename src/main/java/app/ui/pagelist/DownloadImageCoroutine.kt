/*
 * Looks up the session at the fragment's current index, fetches its image URL with a blocking HTTP
 * call, and posts the decoded bitmap to the fragment's view model.
 */
package app.ui.pagelist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.camera.image.LogHelper2
import common.network.NetworkConfig as HttpClientFactory
import app.guide.model.SessionInfo
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import core.strings.StringDecoder
import okhttp3.Request

// Downloads the currently shown wallpaper and publishes the decoded bitmap
suspend fun downloadImageCoroutine(fragment: WallpaperDetailFragment) {
    // Throws if the index is out of range or the item at that index is not a SessionInfo.
    val sessionInfo = fragment.items[fragment.currentIndex] as SessionInfo
    val request = Request.Builder()
        .url(sessionInfo.part3)
        .build()
    // execute() blocks the calling thread. Decoding runs inside use, so the body stream is read
    // while the response is still open.
    val bitmap: Bitmap? = HttpClientFactory.createClient(false, false).newCall(request).execute().use { res ->
        LogHelper2.logger.log(StringDecoder.decode(byteArrayOf(), 69))
        val output = BitmapFactory.decodeStream(res.body?.byteStream())
        LogHelper2.logger.log(StringDecoder.decode(byteArrayOf(), 71))
        output
    }
    // postValue can be called off the main thread. A failed decode posts null.
    fragment.viewModel.bitmap.postValue(bitmap)
}
