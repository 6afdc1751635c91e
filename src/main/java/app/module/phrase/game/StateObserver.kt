/*
 * Each snapshot replaces both list adapters with new ones instead of updating the old ones. The
 * fragment's adapter fields are set first, so they always match what the two lists show.
 */
package app.module.phrase.game

import androidx.lifecycle.Observer
import app.profile.detail.Snapshot
import app.ui.list.adapter.DetailAdapter
import app.ui.list.adapter.ItemListAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Puts a new round on the page: the board's cells and the word options to pick from. */
class StateObserver(private val fragment: PhraseFragment) : Observer<Snapshot> {
    override fun onChanged(value: Snapshot) {
        fragment.detailAdapter = DetailAdapter(value.ticks)
        fragment.binding.boardList.adapter = fragment.detailAdapter
        fragment.itemListAdapter = ItemListAdapter(value.settings).apply {
            // ItemClickListener is an inner class, so each listener is bound to this fragment
            // instance.
            clickListener = fragment.ItemClickListener()
        }
        fragment.binding.wordList.adapter = fragment.itemListAdapter
        // Reset only after both lists carry the new round's adapters.
        fragment.viewModel.hasPendingAction = false
    }
}
