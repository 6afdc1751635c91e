package app.web.client

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/**
 * 页面事件监听类
 */
interface PageEventListener {
    /**
     * 网页加载完成回调
     */
    fun onPageLoaded(view: WebView, url: String)

    /**
     * WebView挂载回调
     */
    fun onAttach(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView)
}
