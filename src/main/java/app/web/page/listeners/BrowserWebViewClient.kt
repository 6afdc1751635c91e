/*
 * Feeds WebView navigation events into a WebViewModel. Page start sets loading and pageLoaded to
 * true. Page finish clears loading and publishes the WebView's title. A main-frame error sets
 * pageLoaded to false. Each callback also logs through NavigatorLogHelper. URLs with either of two
 * prefixes stay inside the WebView and are stored as currentUrl, and other URLs are handed to
 * another app through an Intent.
 */
package app.web.page.listeners

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cache.file.AppContext
import app.navigation.NavigatorLogHelper
import app.util.codec.decryptBase64

/**
 * @Description: 监听web消息
 */
class BrowserWebViewClient(val viewModel: WebViewModel) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        NavigatorLogHelper.instance.info(o0oo00o_2.ooOO00o0(byteArrayOf(), 194),
            decryptBase64(byteArrayOf(), 75)
        )
        // This matches the true set in onPageStarted, so loading reads false once the page has
        // finished.
        viewModel.loading.setValue(false)
        view?.run {
            // Inside run, title is the WebView's own title property, not a parameter.
            viewModel.title.setValue(title)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        NavigatorLogHelper.instance.info(o0oo00o_2.ooOO00o0(byteArrayOf(), 54),
            o0oo00o_2.ooOO00o0(byteArrayOf(), 184)
        )
        viewModel.loading.setValue(true)
        // pageLoaded becomes true at every start and only turns false on a main-frame error, so it
        // stays true when only subresources fail.
        viewModel.pageLoaded.setValue(true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // The WebResourceError getters need API 23, so older devices skip this log, but the
        // main-frame check below still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NavigatorLogHelper.instance.info(decryptBase64(byteArrayOf(), 8),
                decryptBase64(byteArrayOf(), 77) + error?.errorCode + " " + error?.description
            )
        }

        // Failed images or scripts leave pageLoaded alone; only a failed main document clears it.
        if (request?.isForMainFrame == true) {
            viewModel.pageLoaded.setValue(false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        NavigatorLogHelper.instance.info(decryptBase64(byteArrayOf(), 65),
            o0oo00o_2.ooOO00o0(byteArrayOf(), 186) + url
        )
        if (view != null && url != null) {
            // A URL that matches either prefix is recorded and gets the default result, which lets
            // the WebView load it in place.
            if (url.startsWith(o0oo00o_2.ooOO00o0(byteArrayOf(), 127))||url.startsWith(decryptBase64(byteArrayOf(), 42))){
                viewModel.currentUrl = url
                return super.shouldOverrideUrlLoading(view, url)
            } else {
                try {
                    // 其他链接交给系统中能处理的应用打开
                    val browserIntent = Intent(decryptBase64(byteArrayOf(), 125), Uri.parse(url))
                    // This flag lets the activity start from a context that is not an activity.
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppContext.context.startActivity(browserIntent)
                }catch (e:Exception){
                    // Failures, such as no installed app handling the URL, are printed and
                    // swallowed, and true is still returned below.
                    e.printStackTrace()
                }
            }
            // Returning true stops the WebView from loading the URL itself.
            return true
        }
        // A null view or url falls through to the default handling.
        return super.shouldOverrideUrlLoading(view, url)
    }
}
