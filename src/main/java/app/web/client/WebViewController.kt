/*
 * A ViewModel that configures a WebView and exposes page state through LiveData: the finished
 * flag, load progress and current URL. When progress reaches 100 it runs an optional page script,
 * and it opens a system file chooser for upload fields. It picks one of two WebViewClient variants
 * that decide which URLs the WebView loads itself. loadInitialUrl loads a page only when the url
 * status carries a non-null value, which setPageUrl supplies, so configuration and setPageUrl come
 * before it.
 */
package app.web.client

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.android.Components
import app.state.Status
import app.ui.context.DebugFlags
import app.util.codec.decryptBase64
import app.util.text.decode
import app.navigation2.DeepLinkHandler
import lib.core.util.function.ValueConsumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import support.text.StringDecoder
import java.util.Locale

// 控制器类，用于管理WebView的加载、配置以及事件处理
class WebViewController : ViewModel() {

    // 文件上传请求码
    val requestCode = 36865

    // 页面加载完成状态的可观察对象
    val pageFinished = MutableLiveData<Status<Boolean>>(Status.Value(true))

    // 页面加载进度的可观察对象
    val progress = MutableLiveData<Status<Int>>(Status.Error(decryptBase64(byteArrayOf(), 63), null))

    // 当前页面URL的可观察对象
    val url: MutableLiveData<Status<String>> =
        MutableLiveData(Status.Error(StringDecoder.decode(byteArrayOf(), 223), null))

    // 允许的URL协议列表
    val allowedSchemes: List<String> = listOf("http", "https")

    // 处理文件选择的回调对象
    var fileCallback: ValueCallback<Array<Uri>>? = null

    // 加载初始URL到WebView
    fun loadInitialUrl(view: WebView) {
        // Android 8.0 及以上可获取当前的WebViewClient，重新设置其错误状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // WebView.getWebViewClient exists only from API 26, so below that the error flag is
            // not reset.
            val client = view.webViewClient as? BaseWebViewClient
            client?.iswwwError = 0
        }
        val status = url.getValue()
        if (status != null) {
            // Only a non-null value is loaded; if the status holds none, nothing happens.
            val loadUrl = status.value as String?
            if (loadUrl != null) {
                view.loadUrl(loadUrl)
            }
        }
    }

    // 配置WebView的属性和客户端
    fun configureWebView(
        webView: WebView,
        exeJs: String?,
        listener: PageEventListener?,
        netFlag: Boolean
    ) {
        val settings = webView.getSettings()
        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = 2 // LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE


        // With netFlag true, every URL goes through the deep-link filter below; otherwise only the
        // http/https scheme check applies.
        webView.setWebViewClient(
            if (netFlag) FilteringWebViewClient(listener) else PlainWebViewClient(
                listener
            )
        )

        // Each call installs a fresh listener, and each listener does its own lazy downloader
        // lookup.
        webView.setDownloadListener(AppDownloadListener())
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The page script runs every time progress reports 100, after progress is set to
                // Value(100).
                if (newProgress == 100) {
                    progress.setValue(Status.Value(100))
                    this@WebViewController.runPageScript(exeJs, webView)
                } else {
                    progress.setValue(Status.Progress(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            // 处理文件选择请求

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback stays stored so the activity result for requestCode can be
                // delivered to it. Returning true tells WebView that the chooser is handled here.
                fileCallback = filePathCallback
                val context = webView!!.context
                // This throws if the WebView's context does not resolve to an Activity.
                val activity = DebugFlags.findActivity(context)!!

                val intent =
                    Intent(decryptBase64(byteArrayOf(), 210))
                        .addCategory(decryptBase64(byteArrayOf(), 205))
                        .setType(decryptBase64(byteArrayOf(), 185))
                // If no app can handle the chooser intent, a short toast is shown on the
                // application context instead.
                try {
                    activity.startActivityForResult(
                        Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 246)),
                        requestCode
                    )
                } catch (e: Exception) {
                    val appComponent = Components.baseAppComponent
                    Toast.makeText(
                        appComponent.context(),
                        StringDecoder.decode(byteArrayOf(), 124),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return true
            }
        })
    }

    /**
     * A null or empty script is skipped. A script without the decoded marker is first passed
     * through decode with a new StringBuilder, and the result is evaluated. ScriptValueCallback,
     * bound to this controller, receives the returned value.
     */
    private fun runPageScript(js: String?, webView: WebView) {
        var enableJS = js
        if (enableJS != null && enableJS.isNotEmpty()) {
            if (!enableJS.contains(StringDecoder.decode(byteArrayOf(), 124))) {
                enableJS = decode(
                    byteArrayOf(),
                    204,
                    StringBuilder(),
                    enableJS
                )
            }
            webView.evaluateJavascript(enableJS, ScriptValueCallback<String>(this))
        }
    }

    // 页面有历史时后退一页，返回是否后退了
    fun goBack(view: WebView): Boolean {
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    // 更新当前页面URL
    fun setPageUrl(pageUrl: String) {
        // This replaces the initial Error status, so the next loadInitialUrl loads pageUrl.
        url.setValue(Status.Value(pageUrl))
    }


    // 定义基本的WebViewClient行为
    inner class PlainWebViewClient(listener: PageEventListener?) :
        BaseWebViewClient(listener) {

        /**
         * FilteringWebViewClient does not override this, so pageFinished is updated from here only
         * in the plain mode.
         */
        override fun onPageLoad(view: WebView, url: String, failed: Boolean) {
            if (!failed) {
                pageFinished.setValue(Status.Value(true))
            } else {
                pageFinished.setValue(
                    Status.Error<Boolean>(
                        decryptBase64(
                            byteArrayOf(),
                            22
                        ), true
                    )
                )
            }
        }

        // 检查URL是否应该被重写
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // A URL without a scheme, such as a relative path, returns false and is loaded by the
            // WebView.
            val scheme = Uri.parse(url).scheme ?: return false
            return !allowedSchemes.contains(scheme.lowercase(Locale.getDefault()))
        }
    }

    // 定义带过滤功能的WebViewClient行为
    inner class FilteringWebViewClient(listener: PageEventListener?) :
        BaseWebViewClient(listener) {
        private val schemeFilter: SchemeFilter = SchemeFilter()
        private val filterWrapper: DeepLinkHandler = DeepLinkHandler(schemeFilter)


        // 检查URL是否应该被重写并进行内部过滤
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true

            // One SchemeFilter serves every call and only accept sets the flag, so it is cleared
            // first. The URL reaches the inherited decision only when handleUri returns non-zero
            // and a matching scheme was seen; everything else returns true and is not loaded.
            this.schemeFilter.schemeMatched = false
            if (filterWrapper.handleUri(url) != 0 && this.schemeFilter.schemeMatched) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }

        // 内部类，用于检查URL方案是否与两个指定方案之一相同（忽略大小写）
        inner class SchemeFilter : ValueConsumer<Uri> {
            var schemeMatched = false

            override fun accept(uri: Uri) {
                // A null scheme never equals either decoded scheme, so schemeMatched becomes
                // false.
                schemeMatched =
                    uri != null && (uri.scheme.equals(
                        decryptBase64(byteArrayOf(), 214),
                        true
                    ) ||
                            uri.scheme.equals(
                                StringDecoder.decode(byteArrayOf(), 67),
                                true
                            ))
            }
        }
    }
}
