/*
 * Fills the rows of the header-aware list base. The base counts the data and shifts positions past
 * its headers, and this class inflates a city row and binds data[position]. After replacing data
 * the caller must notify the adapter itself, because nothing here reports changes.
 */
package lib.city.picker.module.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.model.Record
import lib.city.picker.module.core.widget.refresh.CityRecyclerAdapter
import net.rmkandroidrza.dwuctsalgebra.R

/** The list of all cities: each row the city's name, under its initial letter where the letter changes. */
class CityListAdapter(private val context: Context, private val accentColor: Int) : CityRecyclerAdapter() {
    @JvmField
    var data: List<Record> = emptyList()

    override fun getDataCount(): Int = data.size

    override fun onCreateRowHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.city_row, parent, false)) {}

    override fun onBindRow(holder: RecyclerView.ViewHolder, position: Int) {
        val city = data[position]
        val letter = holder.itemView.findViewById<TextView>(R.id.city_letter)
        // Rows are grouped only when data is sorted by letter. With letters A, A, B, rows 0 and 2
        // show a heading and row 1 hides it.
        val showLetter = position == 0 || data[position - 1].letter != city.letter
        letter.visibility = if (showLetter) View.VISIBLE else View.GONE
        letter.text = city.letter
        letter.setTextColor(accentColor)
        holder.itemView.findViewById<TextView>(R.id.city_name).text = city.id
    }
}
