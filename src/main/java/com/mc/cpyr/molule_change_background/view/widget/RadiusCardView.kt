/*
 * A CardView that clips its own drawing to a rounded rectangle whose four corner radii are set
 * separately from XML attributes and read once at construction. Each onDraw rebuilds the clip path
 * from the view's current drawing bounds, then lets CardView draw inside it.
 */
package com.mc.cpyr.molule_change_background.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.shared.common.ui.R

class RadiusCardView : CardView {
    private var topRightRadius: Float
    private var topLeftRadius: Float
    private var bottomRightRadius: Float
    private var bottomLeftRadius: Float
    private val clipPath = Path()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The style indices map 2 and 3 to the top-left and top-right corners and 0 and 1 to the
        // bottom-left and bottom-right; a missing attribute gives a square corner of 0f.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        topLeftRadius = typedArray.getDimension(2, 0f)
        topRightRadius = typedArray.getDimension(3, 0f)
        bottomLeftRadius = typedArray.getDimension(0, 0f)
        bottomRightRadius = typedArray.getDimension(1, 0f)
        typedArray.recycle()
    }

    /**
     * getDrawingRect includes the scroll offsets, so the rectangle is in the canvas coordinates
     * onDraw uses.
     */
    fun getRectF(): RectF {
        val rect = Rect()
        getDrawingRect(rect)
        return RectF(rect)
    }


    override fun onDraw(canvas: Canvas) {
        val rectF = getRectF()
        // The path field is reused between frames, so without reset every draw would add another
        // round rect to it.
        clipPath.reset()
        // The radii come in x,y pairs, clockwise from top-left, so each corner is circular.
        clipPath.addRoundRect(
            rectF,
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
