/*
 * Lists Setting items, each row showing the item's name and an image chosen by its enabled flag.
 * Row clicks are throttled and then forwarded to clickListener together with the row position and
 * the item at that position. ItemViewHolder is an inner class, so its click handler reads the
 * adapter's current items and listener at click time. The listener can therefore be set or
 * replaced after the rows are created.
 */
package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.permission.ViewClickConsumer
import app.profile.detail.Setting
import java.util.concurrent.TimeUnit
import net.rmkandroidrza.dwuctsalgebra.R
import lib.support.common.internal.functions.DefaultCallbacks
import lib.support.common.view.LazyFactory
import app.rx.binding.view.ClicksObservable

class ItemListAdapter(var items : List<Setting>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var clickListener: OnItemClickListener? = null

    /**
     * A null list is shown as zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val setting = items?.get(position)
        // The position is stored in level on each bind. A null setting gets null text and the
        // disabled image, because null == true is false.
        setting?.level = position
        itemHolder.titleView.text = setting?.name
        if(setting?.enabled == true){
            LazyFactory.loadImage(itemHolder.imageView, R.mipmap.uoj)
        }else{
            LazyFactory.loadImage(itemHolder.imageView, R.mipmap.u_m)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ijq, parent, false)
        return ItemViewHolder(itemView)
    }

    /** A row of the list; its whole view is the row's content. */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentView: View
            get() = itemView
    }

    inner class ItemViewHolder(itemView: View) : ViewHolder(itemView), View.OnClickListener {

        var titleView: AppCompatTextView = itemView.findViewById(R.id.xyh)
        var imageView : AppCompatImageView = itemView.findViewById(R.id.o7h)

        /**
         * Each holder subscribes once, when it is created. throttleFirst passes the first click
         * and drops any others in the following 500 ms.
         */
        init {
            // Clicks are throttled to at most one per 500 ms
            ClicksObservable(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(ViewClickConsumer(itemView, this), DefaultCallbacks.ON_ERROR, DefaultCallbacks.ON_COMPLETE)
        }

        /**
         * layoutPosition is read at click time, not at bind time. When no listener is set the
         * click is ignored, and a null list passes a null item.
         */
        override fun onClick(v: View) {
            clickListener?.onItemClick(v, layoutPosition, items?.get(layoutPosition))
        }
    }

    interface OnItemClickListener{
        /**
         * item is nullable because the adapter's list itself may be null.
         */
        fun onItemClick(view: View, position: Int, item: Setting?)
    }

}
