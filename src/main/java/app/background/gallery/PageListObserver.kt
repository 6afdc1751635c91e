/*
 * Rebuilds the pages of BgMainFragment from an emitted list of category names, adding one title
 * and one BackgroundImageFragment per name, then refreshes the pager.
 */
package app.background.gallery

import androidx.lifecycle.Observer
import com.core.common.background.databinding.PagerBackgroundBinding
import app.util.codec.decryptBase64
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class PageListObserver<T>(private val fragment: BgMainFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val categories = t as List<String>
        // Clearing both lists first keeps titles and pages index-aligned.
        fragment.items.clear()
        fragment.titles.clear()

        for (category in categories) {
            fragment.titles.add(category)
            fragment.items.add(
                BackgroundImageFragment.newInstance(decryptBase64(byteArrayOf(), 240), category)
            )
        }
        (fragment.binding as PagerBackgroundBinding?)!!.viewPager.adapter?.notifyDataSetChanged()

    }
}
