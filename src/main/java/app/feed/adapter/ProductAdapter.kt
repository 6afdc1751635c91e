/*
 * Binds SessionInfo items into image rows of a multi-type list. Each bind sets a click listener on
 * the container and loads one of two image URLs, chosen by the item's type.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.guide.model.SessionInfo
import app.util.codec.decryptBase64
import app.util.image.ImageSize
import app.util.text.decryptString
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import net.rmkandroidrza.dwuctsalgebra.R

class ProductAdapter(val listener: OnItemClickListener) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wre, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw if this binder is registered for other item or holder types.
        val imageHolder = holder as ProductViewHolder
        val data = item as SessionInfo

        imageHolder.container.setOnClickListener(ItemClickListener(this, imageHolder))
        // Only items whose type matches one of the two decoded values get an image loaded. For any
        // other type, the image view is not touched on this bind.
        if (data.type == decryptBase64(byteArrayOf(), 195)) {
            Glide.with(imageHolder.image).load(data.image).override(ImageSize.width(), ImageSize.height()).into(imageHolder.image)
        } else if (data.type == decryptString(byteArrayOf(), 203)) {
            Glide.with(imageHolder.image).load(data.altImage).override(ImageSize.width(), ImageSize.height()).into(imageHolder.image)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
