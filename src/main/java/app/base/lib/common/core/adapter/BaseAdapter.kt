/*
 * Base RecyclerView adapter that copies its items into a private list and serves them by position.
 */
package app.base.lib.common.core.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a list of items. */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, dataList: List<T>?) :
    RecyclerView.Adapter<VH>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * toMutableList copies the list, so later changes to the caller's list are not seen here; a
     * null list gives an empty one.
     */
    private val items: MutableList<T> = dataList?.toMutableList() ?: ArrayList()

    /**
     * A position out of range returns null instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
