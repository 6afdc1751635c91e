/*
 * Caches the card, the image and four text views of a product card. ClickAction reads this
 * holder's current adapter position when the card is tapped.
 */
package app.feed.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import net.rmkandroidrza.dwuctsalgebra.R

class ProductCardAltHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardView: CardView = view.findViewById(R.id.df0)
    val image: ImageView = view.findViewById(R.id.r_4)
    val title: TextView = view.findViewById(R.id.m73)
    val subtitle: TextView = view.findViewById(R.id.ch6)
    val price: TextView = view.findViewById(R.id.xri)
    val badge: TextView = view.findViewById(R.id.ov9)
}
