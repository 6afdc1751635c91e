package app.client.core.ui.pager.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.ui.pager.item.BadgeItem
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1) {

  val items = ArrayList<BadgeItem>()

  fun update(data: List<BadgeItem>?) {
    items.clear()
    if (data != null && data.isNotEmpty()) {
      items.addAll(data)
    }
    notifyDataSetChanged()
  }

  //region FragmentStatePagerAdapter
  override fun getItem(position: Int): Fragment = items[position].fragment!!

  override fun getCount(): Int = items.size

  override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {}

  override fun saveState(): Parcelable? = null

  override fun getItemPosition(`object`: Any): Int = POSITION_NONE
  //endregion
}
