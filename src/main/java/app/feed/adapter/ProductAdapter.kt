package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.guide.model.SessionInfo
import app.util.codec.decryptBase64
import app.util.image.ImageSize
import app.util.text.decryptString
import net.rmkandroidrza.dwuctsalgebra.R

class ProductAdapter(val listener: OnItemClickListener) : oo000.oO0Ooo0o.oO0ooooo.oo00OooO() {

    override fun oooOOOO(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wre, parent, false)
        return ImageItemViewHolder(view)
    }

    override fun oo00OooO(holder: RecyclerView.ViewHolder, item: Any) {
        val imageHolder = holder as ImageItemViewHolder
        val data = item as SessionInfo

        imageHolder.container.setOnClickListener(ItemClickListener(this, imageHolder))
        if (data.type == decryptBase64(byteArrayOf(), 195)) {
            oo000.O00000.oO0ooooo.oo00OooO.OOOO0O0(imageHolder.image).oO0Ooo0o(data.image).OooOoO(ImageSize.width(), ImageSize.height()).o0OOoO(imageHolder.image)
        } else if (data.type == decryptString(byteArrayOf(), 203)) {
            oo000.O00000.oO0ooooo.oo00OooO.OOOO0O0(imageHolder.image).oO0Ooo0o(data.altImage).OooOoO(ImageSize.width(), ImageSize.height()).o0OOoO(imageHolder.image)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
