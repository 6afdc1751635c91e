/*
 * Click handler for one group row: marks that row as selected in the adapter, redraws all rows,
 * then passes the group to the adapter's listener.
 */
package app.ad.list

import android.view.View
import app.model2.ItemGroup

class ItemClickListener(
    val adapter: ItemGroupAdapter,
    val holder: ItemGroupAdapter.ViewHolder,
    val itemGroup: ItemGroup
) : View.OnClickListener {


    override fun onClick(v: View?) {
        adapter.selectedPosition = holder.adapterPosition
        adapter.notifyDataSetChanged() // 刷新界面

        // 回调点击事件
        adapter.listener?.onItemClick(itemGroup)
    }
}
