/*
 * Shows a list of TaggedValue rows, each made of an image and a text line. onCreateViewHolder
 * inflates the row layout, and DetailViewHolder looks up its two views once. onBindViewHolder then
 * picks what is visible and what is loaded from the item's label, enabled and detail fields.
 * Binding also writes the row position into each item's code field, so the items carry their last
 * bound position.
 */
package app.ui.list.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.detail.TaggedValue
import net.rmkandroidrza.dwuctsalgebra.R
import lib.support.common.view.LazyFactory

class DetailAdapter(var items : List<TaggedValue>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * A null list is shown as zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
        val itemHolder = holder as DetailViewHolder
        val taggedData = items?.get(position)
        // A null entry still shows the image view but hides the text; no new image is loaded here.
        if(taggedData == null){
            itemHolder.imageView.visibility = View.VISIBLE
            itemHolder.titleView.visibility = View.GONE
        }else{
            taggedData.code = position
            // A null or empty label hides both views, leaving the row without visible content.
            if(TextUtils.isEmpty(taggedData.label)){
                itemHolder.imageView.visibility = View.GONE
                itemHolder.titleView.visibility = View.GONE
            }else{
                itemHolder.imageView.visibility = View.VISIBLE

                // An enabled item shows its detail text, and only when that text is non-empty; a
                // disabled one shows its label instead, and each case loads a different image.
                // Every branch sets both visibilities because recycled holders keep the state of
                // the row they last showed.
                if(taggedData.enabled){
                    LazyFactory.loadImage(itemHolder.imageView, R.mipmap.zyg)
                    if(!TextUtils.isEmpty(taggedData.detail)){
                        itemHolder.titleView.visibility = View.VISIBLE
                        itemHolder.titleView.text = taggedData.detail
                    }else{
                        itemHolder.titleView.visibility = View.GONE
                    }
                }else{
                    itemHolder.titleView.visibility = View.VISIBLE
                    itemHolder.titleView.text = taggedData.label
                    LazyFactory.loadImage(itemHolder.imageView, R.mipmap.q21)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.euu, parent, false)
        return DetailViewHolder(itemView)
    }

    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: AppCompatTextView = itemView.findViewById(R.id.yvk)
        val imageView : AppCompatImageView = itemView.findViewById(R.id.obo)

    }

}
