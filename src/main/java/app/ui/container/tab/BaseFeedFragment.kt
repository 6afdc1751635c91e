/*
 * Abstract base for feed screens that inflates the bag layout, shows the feed container only in
 * tab mode, and on loadData asks the activity-scoped TabContainerViewModel to load data for the
 * subclass's feedKey through a TabDataConsumer bound to this fragment. Subclasses supply feedKey
 * and may override isTabMode and onClearFeed, which runs on every view teardown.
 */
package app.ui.container.tab

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.core.common.ui.fragment.BaseAdFragment
import app.ui.container.databinding.BagBinding
import app.cleaner.MessageLogger
import app.util.codec.text.decode.decryptBase64
import net.rmkandroidrza.dwuctsalgebra.R

abstract class BaseFeedFragment : BaseAdFragment() {

    /**
     * Activity scope lets all feed fragments in one activity share one instance; lazy defers
     * requireActivity until first use, after attach.
     */
    private val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    abstract fun feedKey(): String

    open fun isTabMode(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<BagBinding>(inflater, R.layout.bag, container, false)
        if (isTabMode()) {
            binding.feedContainer.visibility = View.VISIBLE
        } else {
            binding.feedContainer.visibility = View.GONE
        }
        return binding
    }

    override fun loadData() {
        MessageLogger.logEntry(decryptBase64(byteArrayOf(), 162),
            o0oo00o_2.ooOO00o0(byteArrayOf(), 82) + feedKey())
        showContainer()
        // The container is made visible before the request, so it is already shown while data
        // arrives.
        viewModel.loadData(requireActivity(), feedKey(), TabDataConsumer(this))
    }

    /**
     * The cast relies on binding coming from createBinding, and the view must exist when this is
     * called.
     */
    fun prepareEmptyState() {
        (binding as BagBinding).noDataView.visibility = View.VISIBLE
    }

    fun showContainer() {
        (binding as BagBinding).container.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onClearFeed()
    }

    override fun onClearFeed() {}

    companion object {
        private val TAG = o0oo00o_2.ooOO00o0(byteArrayOf(), 37)

        const val DEFAULT_POSITION = 0
    }
}
