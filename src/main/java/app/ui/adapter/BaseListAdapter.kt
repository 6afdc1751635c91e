/*
 * Subclasses supply holder creation and binding for one item type. bindHolder records this adapter
 * as a holder's owner.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.presentation.ui.base.holder.BaseViewHolder

/** The rows of one item type in a typed list: makes their holders and binds items to them. */
abstract class BaseListAdapter {

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any)

    /** Ties a holder to the rows that made it. */
    fun bindHolder(holder: BaseViewHolder) {
        // Replaces any owner the holder had before, so a holder belongs to the last adapter that
        // bound it.
        holder.owner = this
    }
}
