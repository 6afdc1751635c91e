/*
 * Shows a web page inside a fragment whose settings arrive as route parameters fetched from
 * PageRouter when the activity is created. Those parameters set the page path, title, user agent
 * tag and history flag, which are handed to an activity-scoped WebViewController before the page
 * is loaded. If the router yields a WebViewInterruptServer, its listener is passed to the
 * controller and attached to the web view. Back presses walk the page history first, then pass
 * control to the hosting activity.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import app.routing.RouteBuilder
import kotlinx.coroutines.launch
import common.text.StringDecoder
import com.support.text.codec.impl.decryptBase64
import app.web.client.PageRouter
import app.file.Logger
import com.helper.ext.router.args.extras.getExtra
import app.web.client.ScrollTriggerListener
import app.web.client.WebViewController
import app.web.client.PageRouter.RouteParams as WebPageParams
import core.ui.databinding.pipe.layout.ActionBinding as WithdrawCashBinding
import com.core.lib.app.base.page.ActivityCallback
import com.core.lib.app.base.page.BaseAdFragment
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/pipe/sense/web")
class WebFragment : BaseAdFragment<WithdrawCashBinding>() {
    var url: String = ""
    private var title: String = ""
    private var userAgent: String = StringDecoder.decode(byteArrayOf(), 128)
    private var keepHistory: Boolean = false
    private var interruptServer: WebViewInterruptServer? = null
    /**
     * Lazy so requireActivity is only called once the fragment is attached; the activity scope
     * means fragments in the same activity share one controller.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[WebViewController::class.java]
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        val b = DataBindingUtil.inflate<WithdrawCashBinding>(
            inflater, net.rmkandroidrza.dwuctsalgebra.R.layout.bfk, group, false
        )
        return b
    }

    override fun initBackPress(arguments: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Enabled from creation, so the fragment intercepts back until the page has no history left.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            var isBack = false
            if (binding.webView?.canGoBack() == true) {
                isBack = true
                binding.webView?.goBack()
            }
            if (!isBack) {
                // Nothing left to go back to in the page: stop intercepting and let the host handle it
                isEnabled = false
                Logger.log(decryptBase64(byteArrayOf(), 100))
                (activity as? ActivityCallback)?.let { host ->
                    host.lifecycleScope.launch {
                        host.handleBack()
                    }
                }
            }
        }
    }

    val backHandled = AtomicBoolean(false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without route parameters the method returns early, leaving the view model unbound and no
        // page loaded.
        val params = PageRouter.instance.getExtra(StringDecoder.decode(byteArrayOf(), 250)) as WebPageParams? ?: return

        url = params.path
        title = params.group
        userAgent = params.tag
        keepHistory = params.flag

        (RouteBuilder.getInstance().build(StringDecoder.decode(byteArrayOf(), 142))
            .navigation() as? WebViewInterruptServer)?.let { interruptServer = it }
        binding.setViewModel(viewModel)
        // A missing tag is replaced by a default before it serves as the interrupter lookup key
        // and is passed into the web view setup.
        if (userAgent.isEmpty()) {
            userAgent = StringDecoder.decode(byteArrayOf(), 150)
        }

        val listener = interruptServer?.getInterrupter(userAgent)
        // The listener may be null when no interrupt server was found; the controller is
        // configured either way.
        viewModel.configureWebView(binding.webView, title, listener, keepHistory)
        if (listener != null) {
            listener.onAttach(
                requireActivity(),
                requireActivity(),
                binding.webView
            )
        }
        // Stored first so the reload button can later restart from this same initial address.
        viewModel.setPageUrl(url)
        binding.reloadButton.setOnClickListener {
            viewModel.loadInitialUrl(binding.webView)
        }

        binding.webView.loadUrl(url)
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // trigger.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener(ScrollTriggerListener(this))
        }
    }

    val viewModel: WebViewController
        get() = viewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading is stopped before destroy so no page work continues after the view is gone.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }


    override fun onPageReady() {
    }
}
