/*
 * Binds SearchTerm items into inflated SearchTermBinding rows and forwards row clicks to the
 * onItemClick action. createViewHolder builds each holder. onBindViewHolder runs bindHolder before
 * bindTerm, which stores the term in the binding so the click handler can read it back later.
 */
package app.search.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.presentation.ui.base.holder.BaseViewHolder

import app.core.feature.main.databinding.SearchTermBinding

import app.catalog.model.Action

import app.ui.adapter.BaseListAdapter

/**
 * Adapter for showing available search terms as list items.
 */
internal class SearchTermAdapter(@JvmField val onItemClick: Action<SearchTerm>) : BaseListAdapter() {
    inner class SearchTermViewHolder(private val binding: SearchTermBinding) :
        BaseViewHolder(binding), View.OnClickListener {

        fun bindTerm(term: SearchTerm) {
            binding.term = term
            binding.termLayout.setOnClickListener(this)
            // Applies the new term at once rather than on the next frame, so a reused row shows no
            // stale text.
            binding.executePendingBindings()
        }

        override fun bind(value: Any, position: Int) {
            bindTerm(value as SearchTerm)
        }

        override fun onClick(v: View?) {
            // Reports the term bound last; if no term was bound, the click does nothing.
            binding.term?.let { t ->
                onItemClick.accept(t)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        // The casts expect every item to be a SearchTerm and every holder to come from
        // createViewHolder; anything else throws ClassCastException.
        val vh = viewHolder as SearchTermViewHolder
        val releasedTerm = item as SearchTerm
        bindHolder(vh)
        vh.bindTerm(releasedTerm)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = SearchTermBinding.inflate(inflater, parent, false)
        return SearchTermViewHolder(view)
    }
}
