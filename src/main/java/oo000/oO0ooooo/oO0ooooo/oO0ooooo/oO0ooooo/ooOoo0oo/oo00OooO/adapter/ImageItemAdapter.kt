/*
 * Binds SceneItem entries to rows of a multitype RecyclerView list. onCreateViewHolder inflates
 * the row, ImageTextHolder looks up its image and title views once, and onBindViewHolder fills
 * those views from each item's icon and category.
 */
package oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.lex.token.SceneItem

import net.rmkandroidrza.dwuctsalgebra.R

import com.drakeet.multitype.ItemViewBinder

class ImageItemAdapter :
    ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException unless the holder came from this binder and the item
        // is a SceneItem.
        viewHolder as ImageTextHolder
        val model = item as SceneItem
        viewHolder.image.setImageDrawable(model.icon)
        viewHolder.title.setText(model.category)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ImageTextHolder(inflater.inflate(R.layout.i_c, parent, false))
    }

    inner class ImageTextHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById(R.id.jc8)

        val title: TextView = view.findViewById(R.id.ncg)
    }

}
