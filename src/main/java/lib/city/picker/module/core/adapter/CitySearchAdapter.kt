/*
 * Feeds an auto-complete list. The framework runs performFiltering off the main thread with the
 * typed text, and the matching cities travel in FilterResults. publishResults then swaps them into
 * results on the main thread and notifies the list. Rows reuse the city row layout with the letter
 * heading hidden.
 */
package lib.city.picker.module.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.db.model.Record
import app.db.query.RecordRepository
import net.rmkandroidrza.dwuctsalgebra.R

/** The search suggestions: the cities whose name, title or content starts with the typed text. */
class CitySearchAdapter(
    private val context: Context,
    private val cities: List<Record>?,
    database: RecordRepository,
) : BaseAdapter(), Filterable {
    /**
     * Only publishResults replaces this list, so getCount and getView always see the last
     * published match.
     */
    private var results: List<Record> = emptyList()

    override fun getCount(): Int = results.size

    override fun getItem(position: Int): Record = results[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.city_row, parent, false)
        view.findViewById<TextView>(R.id.city_letter).visibility = View.GONE
        view.findViewById<TextView>(R.id.city_name).text = getItem(position).id
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Blank or whitespace-only input matches nothing, so clearing the field empties the
            // suggestions instead of listing every city.
            val text = constraint?.toString()?.trim().orEmpty()
            // A null city list counts as empty and null fields never match. Case is ignored, so
            // "be" matches both "Berlin" and "BERN".
            val found = if (text.isEmpty()) emptyList() else cities.orEmpty().filter { city ->
                listOf(city.id, city.title, city.content).any { it?.startsWith(text, ignoreCase = true) == true }
            }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // Anything other than a list, including null results, is treated as no matches.
            results = filterResults?.values as? List<Record> ?: emptyList()
            if (results.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // Gives the text placed in the field when a suggestion is picked: the record's id, or an
        // empty string for any other value.
        override fun convertResultToString(resultValue: Any?): CharSequence = (resultValue as? Record)?.id ?: ""
    }
}
