/*
 * Base list adapter that binds each item through a data-binding view holder that subclasses
 * supply.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.widget.adapter.BaseListAdapter

abstract class BindingAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {

    override fun bindItem(holder: RecyclerView.ViewHolder, item: T) {
        (holder as BindingViewHolder<T, *>).apply {
            bind(item)
            // Applies the new values now rather than on the next frame, so recycled rows never
            // show stale data.
            binding.executePendingBindings()
        }
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: DB = DataBindingUtil.bind<DB>(view)!!
        abstract fun bind(item: T)
    }
}
