/*
 * Splits a fixed spacing across the columns of a GridLayoutManager so that every cell gets the
 * same total horizontal inset; the column is the position modulo the span count.
 */
package app.ad.list

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private var spacing: Int,
    private var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    private lateinit var paint: Paint

    init {
        paint = Paint().apply {
            color = Color.WHITE
            alpha = 153 // 设置透明度
            style = Paint.Style.FILL
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        val spanCount = layoutManager.spanCount
        val position = parent.getChildLayoutPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // 包括边缘间距的情况
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // 顶部边缘间距处理
            if (position < spanCount) {
                // Only the first row gets a top inset, because each lower row is separated by the
                // bottom inset of the row above.
                outRect.top = spacing
            }
            // 底部边缘间距
            outRect.bottom = spacing
        } else {
            // 不包括边缘间距的情况
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            // 顶部边缘间距不处理
            if (position >= spanCount) {
                // Every row after the first gets a top gap, and the outer edges get none.
                outRect.top = spacing
            }
        }
    }
}
