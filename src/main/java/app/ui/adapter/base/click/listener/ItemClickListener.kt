/*
 * One callback receives the adapter, the clicked child view and the item's position in that
 * adapter's data.
 */
package app.ui.adapter.base.click.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Told when a child view of a list item is clicked.
 */
interface ItemClickListener {

    fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int)
}
