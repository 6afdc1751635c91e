/*
 * items is swapped for a new list on every change rather than changed in place. An append notifies
 * only the new range, starting at the old size.
 */
package support.widget.recycler.paging.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A typed list that is filled page by page: a first page replaces the items, further pages are appended. */
open class BaseListAdapter : MultiTypeAdapter() {

    fun replaceItems(list: List<Any>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun appendItems(list: List<Any>) {
        val start = items.size
        items = ArrayList(items).apply { addAll(list) }
        // For example, with 10 items, appending 5 notifies positions 10 to 14.
        notifyItemRangeInserted(start, list.size)
    }
}
