/*
 * Renders NamedPredicate entries as list rows that show a name and either an icon or a progress
 * bar. onCreateViewHolder inflates the row and StatusHolder caches its three views.
 * onBindViewHolder then sets the title and picks the visible indicator from the item's revision.
 */
package oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.lex.token.NamedPredicate

import net.rmkandroidrza.dwuctsalgebra.R

import com.drakeet.multitype.ItemViewBinder

class StatusAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        viewHolder as StatusHolder
        val model = item as NamedPredicate

        // Set subject.
        viewHolder.titleView.setText(model.name)

        // Configure visibility.
        when (model.revision) {
            // Only revision 3 shows the icon. Revision 2 and any other value, such as 0 or 4, show
            // the progress bar, just as the else branch does.
            2 -> {
                // Every branch sets both visibilities because a recycled holder keeps whatever its
                // previous item set.
                viewHolder.icon.visibility = View.GONE
                viewHolder.progress.visibility = View.VISIBLE
            }
            3 -> {
                viewHolder.icon.visibility = View.VISIBLE
                viewHolder.progress.visibility = View.GONE
            }
            else -> {
                viewHolder.icon.visibility = View.GONE
                viewHolder.progress.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return StatusHolder(inflater.inflate(R.layout.g4o, parent, false))
    }

    inner class StatusHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = view.findViewById(R.id.i77)

        val icon: ImageView = view.findViewById(R.id.g0e)

        val progress: ProgressBar = view.findViewById(R.id.el9)
    }
}
