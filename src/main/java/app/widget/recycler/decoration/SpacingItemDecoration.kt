/*
 * Gives every item the same inset on all four sides, half of spacing's pixel value. The value is
 * read on each layout pass, so a newly assigned spacing takes effect on the next layout.
 */
package app.widget.recycler.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.common.ui.kit.decoration.spacing.FixedSpacing

/** Puts half the spacing on each side of every item, so neighbours sit a whole spacing apart. */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var spacing = FixedSpacing(0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving drops an odd pixel: a spacing of 9 gives 4 per side, so neighbours sit 8
        // apart and the list edges get 4.
        val half = spacing.pixels / 2
        outRect.set(half, half, half, half)
    }
}
