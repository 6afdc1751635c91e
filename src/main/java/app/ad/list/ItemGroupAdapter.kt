/*
 * RecyclerView adapter that shows one row per item group, with a thumbnail, a title, a label and a
 * selection icon. The selection icon appears only on the row whose index equals selectedPosition.
 * Each bind attaches a new ItemClickListener, which changes selectedPosition, refreshes every row
 * and reports the group through listener. For a group with no items, only the thumbnail is
 * cleared.
 */
package app.ad.list

import common.strings.StringDecoder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.ItemGroup
import app.model2.Options
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import net.rmkandroidrza.dwuctsalgebra.R

class ItemGroupAdapter(val context: Context, val groups: List<ItemGroup>) :
    RecyclerView.Adapter<ItemGroupAdapter.ViewHolder>() {

    val inflater = LayoutInflater.from(context)
    /**
     * Row that shows the selected icon; it starts at 0, so the first group is marked before any
     * click.
     */
    var selectedPosition = 0

    var listener: OnItemClickListener? = null

    // 点击事件接口
    interface OnItemClickListener {
        fun onItemClick(itemGroup: ItemGroup)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.lpd)
        val selectedIcon: ImageView = itemView.findViewById(R.id.x73)
        val titleText: TextView = itemView.findViewById(R.id.r4c)
        val labelText: TextView = itemView.findViewById(R.id.vz9)
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.bzq, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemGroup = groups[position]
        val items = itemGroup.items

        holder.selectedIcon.visibility =
            if (selectedPosition == position) View.VISIBLE else View.GONE

        if (items.isNotEmpty()) {
            // 设置标题
            holder.titleText.text = "${itemGroup.title}${StringDecoder.decode(byteArrayOf(), 21)}${items.size})"

            // 设置子标题
            holder.labelText.text = if (position == 0) StringDecoder.decode(byteArrayOf(), 153) else {
                // The first item must be an Options, or the cast throws. For rows after the first,
                // the label text before the first occurrence of the title is followed by the
                // title. For example, label "abcXYZdef" with title "XYZ" gives "abcXYZ". A null
                // label shows only the title.
                val title = itemGroup.title
                val label = (items[0] as Options).label
                val labels = label?.split(title)
                StringBuilder().append(labels?.get(0) ?: "").append(title).toString()
            }
            // 加载缩略图
            Glide.with(context).load((items[0] as Options).label)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.thumbnail)
        } else {
            // 没有内容时清空缩略图
            holder.thumbnail.setImageBitmap(null)
        }

        // 点击事件
        holder.itemView.setOnClickListener(ItemClickListener(this, holder, itemGroup))
    }


}
