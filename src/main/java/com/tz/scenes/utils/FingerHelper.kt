package com.tz.scenes.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import net.rmkandroidrza.dwuctsalgebra.R

/**
 * Draws a pointing finger over a page's button: a finger view laid into the button's parent layer,
 * its tip on the button's centre, tapping while [loop] is set; hidden again with [removeFinger].
 * [activity] and [fp] name the finger's animation (hidden names), so the plain finger art is used.
 */
class FingerHelper(
    val activity: String,
    val fp: String,
    val loop: Boolean,
    val fragment: Fragment
) {

    /** Puts the finger ([size] dp wide) over [anchor] inside [parent]; returns the finger view. */
    fun showFinger(parent: ViewGroup, anchor: View, size: Float): View? {
        if (!fragment.isAdded) return null
        val density = parent.resources.displayMetrics.density
        val side = (size * density).toInt()
        val finger = ImageView(parent.context)
        finger.setImageResource(R.drawable.scenes_finger)
        val location = IntArray(2)
        val parentLocation = IntArray(2)
        anchor.getLocationInWindow(location)
        parent.getLocationInWindow(parentLocation)
        val params = FrameLayout.LayoutParams(side, side)
        params.leftMargin = location[0] - parentLocation[0] + anchor.width / 2
        params.topMargin = location[1] - parentLocation[1] + anchor.height / 2
        parent.addView(finger, params)
        // added while its layer is laid out (from a layout listener): lay it out in the next pass
        parent.post { parent.requestLayout() }
        if (loop) {
            val animator = ObjectAnimator.ofFloat(finger, View.TRANSLATION_Y, 0f, side / 8f)
            animator.duration = 600
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.start()
            finger.tag = animator
        }
        return finger
    }

    /** As [showFinger], the finger shifted by [offsetX], [offsetY] pixels from the anchor's centre. */
    fun showFinger(parent: ViewGroup, anchor: View, offsetX: Int, offsetY: Int, size: Float): View? {
        val finger = showFinger(parent, anchor, size) ?: return null
        val params = finger.layoutParams as FrameLayout.LayoutParams
        params.leftMargin += offsetX
        params.topMargin += offsetY
        finger.layoutParams = params
        return finger
    }

    fun attach(anchorParent: ViewGroup, anchorView: View, sizeDp: Float): View? =
        showFinger(anchorParent, anchorView, sizeDp)

    /** Takes the finger away (and stops its tapping). */
    fun removeFinger(finger: View?) {
        finger ?: return
        (finger.tag as? ValueAnimator)?.cancel()
        (finger.parent as? ViewGroup)?.removeView(finger)
    }

    fun hideFinger(finger: View?) = removeFinger(finger)

    fun detach(finger: View?) = removeFinger(finger)

    companion object {
        @JvmStatic
        fun showFinger(helper: FingerHelper, targetLayout: ViewGroup, triggerButton: View, bottomMarginDp: Float): View? =
            helper.showFinger(targetLayout, triggerButton, bottomMarginDp)
    }
}
