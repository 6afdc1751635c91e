package oo000.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo.ooOoo0oo.oo00OooO.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.lex.token.SceneItem

import net.rmkandroidrza.dwuctsalgebra.R

import oo000.oO0Ooo0o.oO0ooooo.oo00OooO

class ImageItemAdapter :
    oo00OooO() {

    override fun oo00OooO(viewHolder: RecyclerView.ViewHolder, item: Any) {
        viewHolder as ImageTextHolder
        val model = item as SceneItem
        viewHolder.image.setImageDrawable(model.icon)
        viewHolder.title.setText(model.category)
    }

    override fun oooOOOO(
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
