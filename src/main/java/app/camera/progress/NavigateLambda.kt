/*
 * Ignores its integer code, navigates to a route built through RouteBuilder, then finishes the
 * scan activity.
 */
package app.camera.progress

import app.routing.RouteBuilder
import photo.scan.ui.PhotoScanActivity
import util.strings.StringDecoder

class NavigateLambda(val activity: PhotoScanActivity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        RouteBuilder
            .getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 247))
            .navigation()
        activity.finish()
    }
}
