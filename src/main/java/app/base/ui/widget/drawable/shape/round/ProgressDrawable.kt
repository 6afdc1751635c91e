/*
 * A GradientDrawable filled from a colour list when one is given, otherwise from a single colour,
 * with a radius property mirrored to cornerRadius.
 */
package app.base.ui.widget.drawable.shape.round

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

/** A rectangle filled with a colour list, or else one colour, its corners rounded by [radius]. */
class ProgressDrawable(colors: ColorStateList?, color: Int) : GradientDrawable() {

    var radius: Float = 0f
        set(value) {
            field = value
            // The getter returns the stored value, which is 0 until set, giving square corners.
            cornerRadius = value
        }

    init {
        if (colors != null) setColor(colors) else setColor(color)
    }
}
