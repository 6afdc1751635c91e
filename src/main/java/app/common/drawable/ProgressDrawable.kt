/*
 * A GradientDrawable filled with one solid colour.
 */
package app.common.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A dialog's background: a plain [color] fill with rounded corners ([setRadius], in pixels). */
class ProgressDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }

    fun setRadius(radius: Int) {
        // An int in pixels becomes the float radius on all four corners: 12 gives 12f.
        cornerRadius = radius.toFloat()
    }
}
