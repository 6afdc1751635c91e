/*
 * Shows a search result page in a web view. When the activity is created it takes a keyword from
 * the fragment arguments, or else the activity's current search query. It stores that value as the
 * page URL on a shared web controller and loads a page address derived from it. The toolbar's back
 * action moves through web history before it leaves the page, and tearing down the view stops and
 * destroys the web view.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.common.ui.kit.component.BaseAdFragment
import app.base.ui.page.frame.common.BaseHostActivity
import app.web.client.WebViewController
import app.module.search.ui.databinding.DzbFragmentSearchResultBinding
import app.search.history.ui.SearchViewModel
import app.util.codec.Base64DecryptKt
import app.util.text.builder.BuilderStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import vendor.strings.StringDecoder

@Route(path = "/dazibao/search/result")
class SearchResultFragment :
    BaseAdFragment<DzbFragmentSearchResultBinding>() {

    /**
     * Fetched from the activity's ViewModelStore, so it is shared with other fragments of the same
     * activity that request this class.
     */
    private val viewModel: WebViewController by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewController::class.java)
    }

    /**
     * Activity-scoped; its searchQuery supplies the fallback when no keyword argument is given.
     */
    private val activityViewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    private var keyword = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DzbFragmentSearchResultBinding {
        return DzbFragmentSearchResultBinding.inflate(inflater, container, false)
    }

    override fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Leave the page only when the web view has no history to go back to
            if (!viewModel.goBack(binding.webView)) {
                (activity as? BaseHostActivity)?.onNavigateBack()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // orEmpty turns missing arguments or a null result into "".
        keyword = arguments?.getString(Base64DecryptKt.decrypt(byteArrayOf(), 76), "").orEmpty()
        binding.toolbar.title = Base64DecryptKt.decrypt(byteArrayOf(), 212)
        viewModel.configureWebView(binding.webView, "", null, false)
        binding.setViewModel(viewModel)
        val query = activityViewModel.searchQuery.value
        // A non-empty keyword wins over the query: query "cats" with keyword "" gives url "cats",
        // and keyword "dogs" gives "dogs".
        var url: String = if (query.isNullOrEmpty()) {
            ""
        } else {
            query.toString()
        }
        if (keyword.isNotEmpty()) {
            url = keyword
        }
        viewModel.setPageUrl(url)
        binding.refreshButton.setOnClickListener {
            viewModel.loadInitialUrl(binding.webView)
        }
        // An empty url loads a fixed decoded address; otherwise the address is built by
        // BuilderStringDecoder around url.
        binding.webView.loadUrl(
            if (url.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), 194)
            } else {
                BuilderStringDecoder.appendDecoded(byteArrayOf(), 248, StringBuilder(), url)
            }
        )
    }

    override fun onDataChanged() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from stopping or destroying the web view is caught and dropped, so it
        // never escapes onDestroyView.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
        }
    }

    companion object
}
