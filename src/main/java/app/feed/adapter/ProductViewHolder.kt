/*
 * Looks up the row's container and image once, when the holder is created, so later binds reuse
 * them without searching the views again.
 */
package app.feed.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import net.rmkandroidrza.dwuctsalgebra.R

class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val container: RelativeLayout = v.findViewById(R.id.fgu)
    val image: ImageView = v.findViewById(R.id.li3)
}
