/*
 * Shows a search screen where the user types a query or taps a listed term, and sends each choice
 * to a SearchViewModel shared with the host activity. setupListeners connects the keyboard, the
 * buttons and the term list to viewModel.search, and lays the terms out in wrapping rows.
 * onActivityCreated binds the view model to the layout, fills the query from a process-wide
 * ObjectStore, watches hotwordsSource to fill the adapter and starts loadHotwords. showKeyboard
 * focuses the input after layout and opens the soft keyboard.
 */
package app.search.history.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.common.ui.kit.adapter.TypedListAdapter
import app.core.common.ui.kit.component.ActivityCallback
import app.core.common.ui.kit.component.BaseAdFragment
import app.core.common.ui.kit.component.UiDimens
import app.core.common.ui.kit.decoration.spacing.FixedSpacing
import app.common.lib.base.arch.data.Resource
import app.base.framework.core.page.store.ObjectStore
import app.feature.search.ui.binding.SearchHistoryBinding
import app.catalog.model.Action
import app.widget.recycler.decoration.SpacingItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import net.rmkandroidrza.dwuctsalgebra.R
import app.base.framework.core.page.activity.ActivityCallback as HostActivity
import support.codec.StringDecoder

class SearchHistoryFragment : BaseAdFragment<SearchHistoryBinding>() {

    val adapter = TypedListAdapter()
    /**
     * The view model is scoped to the activity, so this fragment and other users of the same
     * provider share one SearchViewModel and its query state.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): SearchHistoryBinding {
        return SearchHistoryBinding.inflate(layoutInflater, container, false)
    }

    override fun setupListeners() {
        // Enter, search and done keys trigger the search button
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // IME_ACTION_UNSPECIFIED covers a plain Enter key. Routing these actions through
                // performClick keeps a single search path. Other action ids also return true.
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    binding.searchButton.performClick()
                    true
                }
                else -> true
            }
        }
        binding.backButton.setOnClickListener {
            (activity as? ActivityCallback)?.goBack()
        }
        binding.searchButton.setOnClickListener {
            // The query is read from the view model, not the EditText. A null, empty or
            // whitespace-only query such as "  " returns without searching.
            val query = viewModel.searchQuery.value?.let { query ->
                query.trim().takeIf { it.isNotEmpty() }
            } ?: return@setOnClickListener
            (activity as? HostActivity)?.let { activity ->
                viewModel.search(query.toString(), activity)
            }
        }
        // Clear runs a search with an empty string instead of only erasing the text.
        binding.clearButton.setOnClickListener {
            (activity as? HostActivity)?.let { activity ->
                viewModel.search("", activity)
            }
        }
        // Each SearchTerm row gets a click action that searches for its text. The safe cast means
        // nothing happens while the fragment has no matching activity.
        adapter.register(
            SearchTerm::class, SearchTermAdapter(Action<SearchTerm> {
                (activity as? HostActivity)?.let { activity ->
                    viewModel.search(it.text, activity)
                }
            })
        )

        binding.recyclerView.run {
            // Row direction with wrapping lays the terms out like tags that flow onto new lines.
            layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
            val itemDecoration = SpacingItemDecoration(requireContext())
            // Cache the spacing dimension on first use
            if (UiDimens.itemSpacing == 0) {
                UiDimens.itemSpacing = UiDimens.appContext().resources
                    .getDimensionPixelOffset(R.dimen.dt_)
            }
            itemDecoration.spacing = FixedSpacing(UiDimens.itemSpacing)
            addItemDecoration(itemDecoration)
            // With clipToPadding off, items can scroll through the padding area.
            clipToPadding = false
            adapter = this@SearchHistoryFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setSearchViewModel(viewModel)

        // The shared store is created lazily, so the get below never runs on null.
        if (ObjectStore.instance == null) {
            ObjectStore.instance = ObjectStore(null)
        }
        // The stored value is used only if it is a non-empty CharSequence, which then fills in the
        // query. Any other value or type is ignored.
        val store = ObjectStore.instance!!
        (store.get(StringDecoder.decode(byteArrayOf(), 39)) as? CharSequence)?.takeIf {
            it.isNotEmpty()
        }?.let {
            viewModel.searchQuery.setValue(it)
        }

        // Only Success replaces the list items. Loading and Error keep the current items. The
        // observer stops with the view lifecycle.
        viewModel.hotwordsSource.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> adapter.updateItems(it.data as List<Any>)
                is Resource.Loading -> Unit
                is Resource.Error -> Unit
            }
        })

        val model = viewModel
        // loadHotwords runs in viewModelScope, and its result reaches the list through the
        // hotwordsSource observer above.
        model.viewModelScope.launch {
            model.loadHotwords()
        }
    }

    override fun onReady() {

    }

    override fun showKeyboard() {
        with(binding.searchInput) {
            // Posting delays focus and the keyboard request until the view's message queue runs,
            // after it is attached.
            post {
                // The cursor moves to the end of any existing text. Empty or null text skips
                // setSelection.
                text?.length?.takeIf {
                    it > 0
                }?.let {
                    setSelection(it)
                }
                requestFocus()
                context.getSystemService(Context.INPUT_METHOD_SERVICE).run {
                    this as InputMethodManager
                }.showSoftInput(this, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
