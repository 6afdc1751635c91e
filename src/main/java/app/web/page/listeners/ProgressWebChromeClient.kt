/*
 * Passes each progress update from WebChromeClient, a value from 0 to 100, into
 * WebViewModel.progress.
 */
package app.web.page.listeners

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * @Description: 处理进度变化
 */
class ProgressWebChromeClient(private val viewModel: WebViewModel) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.setValue(newProgress)
    }
}
