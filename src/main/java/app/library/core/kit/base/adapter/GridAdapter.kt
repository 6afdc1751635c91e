/*
 * Drives a MultiTypeAdapter through an AsyncListDiffer. Setting items submits the list to be
 * diffed off the main thread, and reading items returns the list the differ last applied, which
 * can still be the old list right after a set.
 */
package app.library.core.kit.base.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

/** A typed list whose items are those last submitted to [differ], which works out the rows that changed. */
class GridAdapter : MultiTypeAdapter() {

    /**
     * If differ is set to null, items reads as empty and assignments are dropped.
     */
    var differ: AsyncListDiffer<Any>? = AsyncListDiffer(this, SameItems)

    override var items: List<Any>
        get() = differ?.currentList ?: emptyList()
        set(value) {
            differ?.submitList(value)
        }

    private object SameItems : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity and contents both use equals, so an item that no longer equals its old self is
         * diffed as a removal plus an insertion, not an update.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
