/*
 * Sets grid span sizes: an entry of item type 2 spans 3 columns, and every other position spans 1.
 */
package app.gallery.dialog

import androidx.recyclerview.widget.GridLayoutManager
import app.model2.Options
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class GallerySpanSizeLookup(val fragment: GalleryDialogFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapter
        if (adapter != null) {
            // getOrNull keeps out-of-range positions safe. For example, position 10 in a 4-item
            // list yields null and falls through to span 1, as does a missing adapter.
            val entry = adapter.data.getOrNull(position) as Options?
            if (entry != null && entry.itemType == 2) {
                return 3
            }
        }
        return 1
    }
}
