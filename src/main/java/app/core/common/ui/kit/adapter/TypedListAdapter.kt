/*
 * A RecyclerView adapter that, for each item, picks the first registered row adapter whose class
 * matches the item and uses that pair's index as the view type. Registration order matters: a
 * subclass registered after its supertype is never chosen.
 */
package app.core.common.ui.kit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseListAdapter
import kotlin.reflect.KClass

/** A list whose items are shown by the rows registered for their type. */
class TypedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    private val types = ArrayList<Pair<KClass<*>, BaseListAdapter>>()

    fun register(type: KClass<*>, rows: BaseListAdapter) {
        types.add(type to rows)
    }

    fun updateItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Every item's class must be registered beforehand: an item with no match gives -1, which is
     * not a valid index into types.
     */
    override fun getItemViewType(position: Int): Int =
        types.indexOfFirst { it.first.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types[viewType].second.createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again here by class match rather than read from the holder.
        types[getItemViewType(position)].second.onBindViewHolder(holder, items[position])
    }

    override fun getItemCount(): Int = items.size
}
