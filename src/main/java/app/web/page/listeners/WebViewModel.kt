/*
 * Holds LiveData for a WebView's title, loading flag, progress and main-page load result, plus the
 * last URL kept in the WebView. setupWebView applies settings and a download listener.
 * setupClients connects BrowserWebViewClient and ProgressWebChromeClient back to this model. Call
 * both before loadPage so the first page's events reach the LiveData. loadAd requests a banner
 * into a caller-supplied container.
 */
package app.web.page.listeners

import androidx.lifecycle.MutableLiveData
import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import ad.config.AdLoader
import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import app.ui.base.ApiViewModel

/**
 * @Description: web页面
 */
class WebViewModel : ApiViewModel() {

    val title = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()

    val pageLoaded = MutableLiveData<Boolean>()

    /**
     * Written only by BrowserWebViewClient for URLs kept in the WebView, and null until the first
     * such navigation.
     */
    var currentUrl: String? = null

    companion object {
        const val DEFAULT_PROGRESS = 0

        @JvmField
        var state: Int = DEFAULT_PROGRESS

        init {
            // 解码结果未使用
            o0oo00o_2.ooOO00o0(byteArrayOf(), 212)
        }
    }

    fun loadPage(view: WebView, url: String) {
        view.loadUrl(url)
    }

    fun setupWebView(view: WebView) {
        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Together with the next line, this makes pages honour their viewport width and start
            // zoomed out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        view.setDownloadListener(ExternalDownloadListener.INSTANCE)
    }

    fun setupClients(view: WebView) {
        view.webViewClient = BrowserWebViewClient(this)
        view.webChromeClient = ProgressWebChromeClient(this)
    }

    /** Banner ad under the page; its result is not needed. */
    @Suppress("UNCHECKED_CAST")
    fun loadAd(owner: LifecycleOwner, container: ViewGroup) {
        AdLoader.instance.loadBannerView(
            o0oo00o_2.ooOO00o0(byteArrayOf(), 90), container, owner,
            NoOpConsumer.INSTANCE as Action<AdResult<AdRequest>>
        )
    }
}
