package app.hot.input

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentHotInputBinding
import app.ui.base.binding.BindingFragment
import app.ui.components.SessionInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.rmkandroidrza.dwuctsalgebra.R

/** The hot-news page: pull to refresh, more at the end, retry and close. */
class HotInputFragment : BindingFragment<FragmentHotInputBinding, HotInputViewModel>() {

    private val newsAdapter = HotNewsAdapter()

    fun getAdapter(): HotNewsAdapter = newsAdapter

    override val layoutId: Int get() = R.layout.news_hot_list

    override fun createViewModel(): HotInputViewModel {
        return ViewModelProvider(this)[HotInputViewModel::class.java]
    }

    override fun loadData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = newsAdapter
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.refreshLayout.setOnLoadListener(HiddenCallback(this))
        binding.retryView.setOnClickListener(ReloadClickListener(this))
        binding.closeView.setOnClickListener(CloseClickListener(this))
    }

    override fun refreshView() {
        reload()
    }

    override fun bindEvents() {
        viewModel.hotNews.observe(viewLifecycleOwner, LoadStateObserver(this))
    }

    fun reload() {
        newsAdapter.setList(null)
        binding.refreshLayout.isRefreshing = false
        viewModel.loadData(true)
    }

    class HotNewsAdapter : BaseQuickAdapter<SessionInfo, BaseViewHolder>(R.layout.news_hot_item) {
        override fun convert(holder: BaseViewHolder, item: SessionInfo) {
            holder.setText(R.id.hot_item_title, "${holder.layoutPosition + 1}. ${item.description}")
        }
    }
}
