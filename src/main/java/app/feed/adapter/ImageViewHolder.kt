/*
 * Holds the two image views of an image row, looked up once when the holder is created.
 */
package app.feed.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import net.rmkandroidrza.dwuctsalgebra.R

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.my0)
    val icon: ImageView = view.findViewById(R.id.ma2)
}
