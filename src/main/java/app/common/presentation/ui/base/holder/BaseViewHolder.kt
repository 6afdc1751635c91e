/*
 * Base row holder whose item view is the binding's root; subclasses fill the row in bind from the
 * value and position, and owner points back to an adapter.
 */
package app.common.presentation.ui.base.holder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseListAdapter

/** A row holder on a data binding. */
abstract class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    var owner: BaseListAdapter? = null

    abstract fun bind(value: Any, position: Int)
}
