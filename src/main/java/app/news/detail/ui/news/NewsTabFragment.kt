/*
 * Hosts a news tab. It reads the selected index from its arguments and shows the title bar. If the
 * SDK has not yet reported a successful init, it fetches a config keyed by the current user agent
 * and passes it to SdkInitializer.init. Later changes to SdkInitializer.initResult go to
 * NewsTabsObserver for this fragment.
 */
package app.news.detail.ui.news

import android.view.View
import androidx.lifecycle.ViewModelProvider
import common.strings.StringDecoder
import app.ad.cpu.SdkInitializer
import app.cache.file.AppContext
import app.navigation.Navigator
import app.navigation.NavigatorLogHelper
import app.ui.base.ApiViewModel
import app.ui.base.binding.BindingFragment
import drama.fragment.binding.NewsFragmentBinding
import net.rmkandroidrza.dwuctsalgebra.R

class NewsTabFragment : BindingFragment<NewsFragmentBinding, NewsViewModel>() {

    /**
     * Tab position. It keeps its previous value when the arguments are null or lack the key.
     */
    @JvmField
    var selectedIndex = 0

    override val layoutId: Int = R.layout.yvo

    override fun createViewModel(): NewsViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)

    override fun bindEvents() {
        // Because the observer is tied to viewLifecycleOwner, LiveData removes it once the
        // fragment's view is destroyed.
        SdkInitializer.initResult.observe(viewLifecycleOwner, NewsTabsObserver(this))
    }

    override fun loadData() {
    }

    override fun refreshView() {
        selectedIndex = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 185), selectedIndex) ?: selectedIndex
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 186), "")
        (binding as NewsFragmentBinding).layTitle.visibility = View.VISIBLE
        val viewModel = viewModel as NewsViewModel
        // A null initResult counts as not initialised, so the fetch also runs before any result
        // has been posted.
        val initialized = SdkInitializer.initResult.value ?: false
        if (!initialized) {
            // Fetch the TT config for the current user agent, then initialise the SDK with it
            viewModel.launch {
                val navConfig = Navigator.instance.current
                val userAgent = navConfig?.userAgent
                // A null or empty user agent makes no request, and init then receives null.
                val title = if (userAgent.isNullOrEmpty()) {
                    NavigatorLogHelper.info(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 51))
                    null
                } else {
                    viewModel.repository.value.getTTConfig(userAgent).also {
                        viewModel.newsTitle = it
                    }
                }
                SdkInitializer.init(AppContext.context, title)
            }
        }
    }


    companion object
}
