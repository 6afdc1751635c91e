/*
 * Places header views before the data rows and leaves the rows to subclasses. Item positions below
 * the header count are headers. Every other position is shifted down by that count before
 * onBindRow sees it, and headers get no binding call.
 */
package lib.city.picker.module.core.widget.refresh

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter with header views above its rows; each header is keyed by its own view type. */
abstract class CityRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val headerViews = SparseArray<View>()

    fun getHeaderCount(): Int = headerViews.size()

    abstract fun getDataCount(): Int

    abstract fun onCreateRowHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindRow(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount(): Int = getHeaderCount() + getDataCount()

    /**
     * A header's view type is its SparseArray key, so keys must not be 0, which rows use. With
     * keys 10 and 20, positions 0 and 1 get types 10 and 20, and position 2 is data row 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < getHeaderCount()) headerViews.keyAt(position) else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val header = headerViews.get(viewType) ?: return onCreateRowHolder(parent)
        return object : RecyclerView.ViewHolder(header) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= getHeaderCount()) onBindRow(holder, position - getHeaderCount())
    }
}
