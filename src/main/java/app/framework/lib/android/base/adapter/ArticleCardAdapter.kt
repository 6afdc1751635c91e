package app.framework.lib.android.base.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

/** A typed list of cards whose new lists are compared with the shown one, item by item. */
class ArticleCardAdapter : MultiTypeAdapter() {

    val differ: AsyncListDiffer<Any>? = AsyncListDiffer(this, SameItem)

    override var items: List<Any>
        get() = differ?.currentList ?: emptyList()
        set(value) {
            differ?.submitList(value)
        }

    fun submitList(list: List<Any?>?) {
        differ!!.submitList(list?.filterNotNull())
    }

    private object SameItem : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
