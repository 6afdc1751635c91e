/*
 * Hosts a full-screen WebView page. Launcher.startActivity packs a URL, a title and a mode into
 * intent extras and keeps a close callback in shared companion state. In the base activity's
 * hooks, initData reads the extras back and either finishes early or hands the WebView to
 * WebViewModel for loading, initListener binds observers, and initState styles the window and
 * wires the buttons. Back presses walk the WebView history first, and onDestroy tears the WebView
 * down before firing and clearing the callback.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.catalog.model.Action
import app.ui.base.binding.BindingActivity
import app.client.base.util.log.error
import app.client.base.util.log.info
import app.navigation.NavigatorLogHelper
import app.navigation.Navigator
import app.client.feature.page.databinding.ActivityWebviewBinding
import app.web.page.listeners.BackClickListener
import app.web.page.listeners.ErrorVisibilityObserver
import app.web.page.listeners.LoadingVisibilityObserver
import app.web.page.listeners.ProgressObserver
import app.web.page.listeners.ReloadClickListener
import app.web.page.listeners.RetryClickListener
import app.web.page.listeners.TextZoomObserver
import app.web.page.listeners.TitleObserver
import app.web.page.listeners.WebViewModel
import app.widget.updater.WidgetUpdater
import app.strings.codec.cipher.impl.StringCipher
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import androidx.lifecycle.ViewModelProvider
import lib.text.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

class WebViewActivity : BindingActivity<ActivityWebviewBinding, WebViewModel>() {

    /**
     * Holds an empty default until initData copies the matching intent extra in; mode likewise
     * starts at 0.
     */
    @JvmField
    var url = ""
    @JvmField
    var title = ""
    @JvmField
    var mode = 0

    companion object Launcher {
        // 页面销毁时回调一次，随后清空
        @JvmField
        var closeCallback: Action<Boolean>? = null

        init {
            // 解码结果未被使用
            StringCipher.decrypt(byteArrayOf(), 27)
            StringCipher.decrypt(byteArrayOf(), 181)
            StringCipher.decrypt(byteArrayOf(), 126)
            StringDecoder.decode(byteArrayOf(), 251)
        }

        fun startActivity(
            context: Context,
            url: String,
            title: String,
            mode: Int,
            callback: Action<Boolean>?
        ) {
            var intent = Intent(context, WebViewActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application or service,
            // needs a new task, so the flag is added only in that case.
            if (context !is Activity) {
                intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringCipher.decrypt(byteArrayOf(), 146), url)
            intent.putExtra(StringCipher.decrypt(byteArrayOf(), 156), title)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 253), mode)
            // Stored before launching so that the new activity's onDestroy can find it.
            closeCallback = callback
            context.startActivity(intent)
        }
    }

    override val layoutId: Int get() {
        return R.layout.fvr
    }

    override fun initData(bundle: Bundle?) {
        // Missing extras or a null intent fall back to an empty string, or to 0 for mode.
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 182)) ?: ""
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 139)) ?: ""
        mode = intent?.getIntExtra(StringCipher.decrypt(byteArrayOf(), 31), 0) ?: 0
        NavigatorLogHelper.info(
            StringDecoder.decode(byteArrayOf(), 106),
            StringCipher.decrypt(byteArrayOf(), 197) + url + StringCipher.decrypt(byteArrayOf(), 145) + title + StringCipher.decrypt(byteArrayOf(), 201) + mode
        )
        // An empty title finishes the activity before any WebView setup, so no page or ad is
        // loaded, yet onDestroy still calls the callback with true.
        if (title.isEmpty()) {
            NavigatorLogHelper.error(StringDecoder.decode(byteArrayOf(), 147), StringCipher.decrypt(byteArrayOf(), 216))
            finish()
            return
        }
        binding.titleView.text = url
        // mode 为 2 时清空分享字符串状态并刷新小组件
        if(mode == 2){
            HotWidgetProvider.setTitle("")
            WidgetUpdater.update()
        }
        // Order matters: the WebView is configured first, then its clients are attached, and only
        // then does loading start.
        viewModel.setupWebView(binding.webView)
        viewModel.setupClients(binding.webView)
        viewModel.loadPage(binding.webView, title)
        viewModel.loadAd(this, binding.container)
    }

    override fun initListener() {
        // Every observer here takes this activity as its lifecycle owner.
        Navigator.instance.history.observe(this, TextZoomObserver(this))
        viewModel.title.observe(this, TitleObserver(this))
        viewModel.loading.observe(this, LoadingVisibilityObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.pageLoaded.observe(this, ErrorVisibilityObserver(this))
    }

    override fun initState() {
        val window = window
        // A transparent status bar combined with LAYOUT_FULLSCREEN lets the content draw
        // underneath the status bar.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // From API 28, the window may also extend into the display cutout along the short
            // edges.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This assignment replaces the flags set above rather than adding to them, so on API
            // 23 and later LAYOUT_STABLE is dropped and the light status bar flag is set.
            this.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        binding.errorView.errorContainer.visibility = View.GONE
        binding.retryButton.setOnClickListener(RetryClickListener(this))
        binding.backButton.setOnClickListener(BackClickListener(this))


        // Tapping anywhere on the error container triggers a reload.
        binding.errorView.errorContainer.setOnClickListener(ReloadClickListener(this))

    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView together with the activity; onResume restarts it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onBackPressed() {
       handleBack()
    }

    fun retry() = binding.webView.reload()

    fun handleBack() {
        // For example, after following two links, the first two back presses step back through the
        // pages and the third one closes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
           finish()
        }
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy() so that nothing in the
        // hierarchy still holds a destroyed view.
        val parent = binding.webView.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // 在 WebView 销毁后再执行回调
        closeCallback?.accept(true)
        closeCallback = null
    }

    override fun createViewModel(): WebViewModel {
        // Scoped to this activity, so the same WebViewModel instance is returned across
        // configuration changes.
        return ViewModelProvider(this)[WebViewModel::class.java]
    }

}
