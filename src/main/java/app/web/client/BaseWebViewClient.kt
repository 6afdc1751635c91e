/*
 * Tracks whether the current main-frame load has failed and reports page completion to a subclass
 * hook and an optional listener. Either error callback sets iswwwError to 1, and intercepting a
 * new URL load resets it to 0. onPageFinished then passes the flag to onPageLoad as the error
 * argument.
 */
package app.web.client

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 便捷网页加载处理器
 */
abstract class BaseWebViewClient(@JvmField var listener: PageEventListener?) : WebViewClient() {

    /**
     * Zero means no main-frame error since the last intercepted navigation; any other value means
     * one occurred.
     */
    @JvmField
    var iswwwError: Int = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && url != null) {
            // The subclass hook runs before the listener. Both are skipped when the view or URL is
            // null.
            onPageLoad(view, url, iswwwError != 0)
            listener?.onPageLoaded(view, url)
        }
    }

    /**
     * 网页完全加载回调
     */
    open fun onPageLoad(view: WebView, url: String, error: Boolean) {}

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        iswwwError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Clearing the flag here means a failure on the previous page does not mark the next one
        // as failed.
        iswwwError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failed subresources such as images or scripts are ignored, so they never mark the page
        // as failed.
        if (request.isForMainFrame) {
            // 只有在 主页面 才会导致页面错误
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            iswwwError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        iswwwError = 0
        // With a null view or URL this returns true, so the WebView does not load that URL itself.
        return if (view != null && url != null) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            true
        }
    }

}
