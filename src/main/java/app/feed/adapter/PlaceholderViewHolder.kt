/*
 * Row holder with no views of its own beyond the root.
 */
package app.feed.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object
}
