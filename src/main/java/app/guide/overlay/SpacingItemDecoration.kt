/*
 * Adds dp-based gaps between the items of a two-column staggered grid, splitting the horizontal
 * gap between neighbouring columns and putting a full gap below each item.
 */
package app.guide.overlay

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingItemDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Throws ClassCastException unless the RecyclerView uses StaggeredGridLayoutManager.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        // For example, spacing 8 at density 2.0 gives 16 px, so each side of the column boundary
        // gets 8 px.
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, spacing.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
        if (spanIndex % 2 == 0) {
            // even spans take half the gap on the right, odd spans on the left
            outRect.left = 0
            outRect.right = spacingPx / 2
        } else {
            outRect.left = spacingPx / 2
            outRect.right = 0
        }
        outRect.bottom = spacingPx
    }

}
