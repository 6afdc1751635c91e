/*
 * Runnable that removes all child views, such as an ad container, from the WebView.
 */
package app.h5.web

import android.webkit.WebView

class ClearViewsTask(
    private val webView: WebView
) : Runnable {

    override fun run() {
        webView.removeAllViews()
    }
}
