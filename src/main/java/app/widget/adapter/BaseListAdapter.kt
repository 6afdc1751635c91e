/*
 * Narrows the multi-type ItemViewBinder to one abstract bindItem hook that onBindViewHolder
 * forwards to, so subclasses write only the binding and the holder creation.
 */
package app.widget.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** An item binder of a multi-type list: each item of type [T] is bound into its holder by [bindItem]. */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    abstract fun bindItem(holder: VH, item: T)

    override fun onBindViewHolder(holder: VH, item: T) {
        bindItem(holder, item)
    }
}
