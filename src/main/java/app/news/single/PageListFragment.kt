/*
 * Shows one news item's feed in a swipe-refresh list whose adapter is built lazily with review and
 * news binders for the current newsId. loadData sets up the layout, the divider and the refresh,
 * load-more and retry listeners. refreshView reads newsId and stringPair from the arguments and
 * starts the first page. bindEvents routes the view model's two LiveData streams to observers that
 * are given this fragment.
 */
package app.news.single

import androidx.recyclerview.widget.DividerItemDecoration
import lib.text.StringDecoder
import support.widget.recycler.paging.adapter.BaseListAdapter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.cpu.BinderSetup
import app.cache.file.ThemeUtils
import app.ui.base.binding.BindingFragment
import app.ui.components.StringPair
import app.util.codec.StringCodec
import app.news.databinding.NewsSingleBinding
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * Lijstfragment met pull-to-refresh, verder laden en een foutweergave met opnieuw-proberen.
 */
class PageListFragment : BindingFragment<NewsSingleBinding, NewsSingleViewModel>() {

    @JvmField var newsId = ""
    @JvmField var stringPair: StringPair? = null
    /**
     * Built on the first access of tracker, so newsId and the view model must be ready by then.
     * The cached news is read only once, so a later change to newsId does not rebind it.
     */
    private val trackerLazy: Lazy<BaseListAdapter> = lazy {
        BaseListAdapter().apply {
            BinderSetup.setupReviewBinders(requireActivity(), this, newsId)
            BinderSetup.setupNewsBinders(requireActivity(), this, viewModel.getCachedNews(newsId))
        }
    }
    val tracker: BaseListAdapter by trackerLazy

    fun getAdapter(): BaseListAdapter = tracker

    fun reload() = loadFirstPage()

    override fun loadData() {
        binding.errorLayout.retryView.isGone = true
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeUtils.getPrimaryColor(requireContext()))
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.swipeRefresh.setOnLoadListener(LoadPageAction(this))
        binding.errorLayout.retryView.setOnClickListener(RetryClickListener(this))
    }

    override fun refreshView() {
        // A missing bundle or missing key yields an empty newsId rather than null, through the
        // default value and orEmpty.
        newsId = arguments?.getString(StringCodec.decode(byteArrayOf(), 102), "").orEmpty()
        stringPair = arguments?.getParcelable(StringCodec.decode(byteArrayOf(), 58))
        loadFirstPage()
    }

    override fun createViewModel(): NewsSingleViewModel {
        return ViewModelProvider(viewModelStore, NewsSingleViewModelFactory())[NewsSingleViewModel::class.java]
    }

    /**
     * Resets any cached news for newsId and hides the retry view. It turns the spinner on only if
     * it is not already spinning, then asks the view model for the first page, passing true and
     * the stored stringPair.
     */
    fun loadFirstPage() {
        val cache = viewModel.getCachedNews(newsId)
        if (cache != null) {
            cache.reset()
        }
        binding.errorLayout.retryView.isGone = true
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadNews(newsId, true, stringPair)
    }

    override fun bindEvents() {
        // Observing with viewLifecycleOwner ends both subscriptions when the view is destroyed.
        viewModel.singleNewsEvents.observe(viewLifecycleOwner, FeedResultObserver(this))
        viewModel.newsResults.observe(viewLifecycleOwner, LoadStateObserver(this))
    }

    override val layoutId: Int get() {
        return R.layout.lme
    }

    companion object {
        init {
            // Roept beide decoders aan bij het laden van de klasse.
            StringDecoder.decode(byteArrayOf(), 152)
            StringCodec.decode(byteArrayOf(), 40)
        }

        fun newInstance(newsId :String, stringPair: StringPair?): PageListFragment {
            val bundle = Bundle().apply {
                putString(StringCodec.decode(byteArrayOf(), 4), newsId)
                // A null stringPair leaves its key absent from the bundle.
                stringPair?.let {
                    putParcelable(StringCodec.decode(byteArrayOf(), 53), it)
                }
            }
            return PageListFragment().apply {
                arguments = bundle
            }
        }
    }

}
