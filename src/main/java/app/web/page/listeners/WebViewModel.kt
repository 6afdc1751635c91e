package app.web.page.listeners

import androidx.lifecycle.MutableLiveData as oOo000Oo
import OOO0OO.oOoo0oo0.o0oo00o_2
import android.webkit.WebView
import app.ui.base.ApiViewModel

/**
 * @Description: web页面
 */
class WebViewModel : ApiViewModel() {

    val title = oOo000Oo<String>()

    val loading = oOo000Oo<Boolean>()

    val progress = oOo000Oo<Int>()

    val pageLoaded = oOo000Oo<Boolean>()

    var currentUrl: String? = null

    companion object {
        const val DEFAULT_PROGRESS = 0

        init {
            // 解码结果未使用
            o0oo00o_2.ooOO00o0(byteArrayOf(), 212)
        }
    }

    fun loadPage(view: WebView, url: String) {
        view.loadUrl(url)
    }
}
