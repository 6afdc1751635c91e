/*
 * Moves the progress text label so it follows the animated progress value. Each update stores the
 * animated Int in the layout's progress holder. It then maps that value onto two bars placed end
 * to end: values up to 30 fall on the start bar and the rest on the end bar. Finally it sets the
 * label's start margin so the label is centred over that point.
 */
package app.ui.progress

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class CashProgressAnimator(@JvmField val layout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        val progress = animation.animatedValue as Int
        layout.getMProgress().set(progress)

        val top = IntArray(2)
        layout.binding.progressBarStart.getLocationInWindow(top)
        val origin = IntArray(2)
        layout.binding.root.getLocationInWindow(origin)
        // The start bar's x offset from the root, in window coordinates, makes the margin relative
        // to the root view.
        val parentLeft = top[0] - origin[0]

        // 进度不超过 30 时落在前段进度条上，超出部分落在后段进度条上
        val progressLeft = if (progress <= 30) {
            (layout.binding.progressBarStart.width.toFloat() / layout.binding.progressBarStart.max * progress).toInt()
        } else {
            val maxStartWidth = layout.binding.progressBarStart.width
            // Example: with a start width of 300, an end width of 700, an end max of 70 and
            // progress 65, the result is 300 + 10 * 35 = 650.
            maxStartWidth +
                    (layout.binding.progressBarEnd.width.toFloat() / layout.binding.progressBarEnd.max * (progress - 30)).toInt()
        }

        val childCenterInParent = parentLeft + progressLeft
        // Subtracting half the label width centres it, and the margin can go negative near the
        // left edge.
        val leftMargin = childCenterInParent - layout.binding.progressText.width / 2

        val params = layout.binding.progressText.layoutParams
        // The margin is applied only when the label uses ConstraintLayout params; otherwise the
        // label stays where it is.
        if (params != null && params is ConstraintLayout.LayoutParams) {
            params.marginStart = leftMargin
            layout.binding.progressText.layoutParams = params
        }

    }
}
