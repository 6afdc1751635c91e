/*
 * Keeps the application context and the options of the last request in shared fields, then runs
 * the request's listener, if any, on the calling thread.
 */
package app.ads.sdk.core.engine

import android.content.Context
import app.ads.sdk.core.engine.options.ImageOptions

/** Sets up the SDK's image loader with the options of a request. */
object ImageObserver {
    @JvmStatic
    var options: ImageOptions? = null
        private set

    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun observe(context: Context, request: ImageRequest) {
        this.context = context.applicationContext
        options = request.options
        request.listener?.run()
    }
}
