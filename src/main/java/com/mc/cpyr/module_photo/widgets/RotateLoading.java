/*
 * Draws an animated loading indicator made of two arcs on opposite sides of a circle. Each arc is
 * drawn twice: first a shadow copy in innerRect, shifted down and right by shadowOffset, then the
 * main copy in outerRect. The constructor reads color, stroke, shadow, the enabling flag and the
 * start angles from attributes, and builds the shared paint. onSizeChanged must run before onDraw
 * because it creates both rects. Each onDraw advances the angles and the sweep and calls
 * invalidate, so the view keeps redrawing itself frame after frame.
 */
package com.mc.cpyr.module_photo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.res.ids.AttributeIds;
import app.util.codec.Base64DecryptKt;

/**
 * 一个旋转loading
 */
public class RotateLoading extends View {

    public int color = Color.WHITE;
    public int strokeWidth;
    public int shadowOffset;

    public boolean drawEnabled = true;
    public Paint paint;
    public RectF outerRect;
    public RectF innerRect;
    public int startAngle = 10;
    public int secondStartAngle = 190;
    public float sweepAngle;
    public boolean growing = true;

    public RotateLoading(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // These are the defaults in pixels, used when an attribute is absent; the indices below
        // are positions within AttributeIds.attrIds.
        strokeWidth = dpToPx(6);
        shadowOffset = dpToPx(2);

        final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, AttributeIds.attrIds);
        color = typedArray.getColor(1, color);
        strokeWidth = (int) typedArray.getDimension(4, strokeWidth);
        shadowOffset = (int) typedArray.getDimension(5, shadowOffset);
        drawEnabled = typedArray.getBoolean(3, drawEnabled);
        startAngle = typedArray.getInt(2, startAngle);
        secondStartAngle = typedArray.getInt(0, secondStartAngle);
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Converts dp to px for the current density and truncates the result; for example, 6 dp at
     * density 2.75 gives 16.5, which is returned as 16.
     */
    public final int dpToPx(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawEnabled) {
            return;
        }
        // 先在偏移后的区域画阴影，再画主体圆弧
        paint.setColor(Color.parseColor(Base64DecryptKt.decryptBase64(new byte[]{}, 223)));
        canvas.drawArc(innerRect, startAngle, sweepAngle, false, paint);
        canvas.drawArc(innerRect, secondStartAngle, sweepAngle, false, paint);
        paint.setColor(color);
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, paint);
        canvas.drawArc(outerRect, secondStartAngle, sweepAngle, false, paint);

        // Both arcs turn 10 degrees per frame and wrap past 360 (370 becomes 10), so the default
        // 180 degree gap between them is kept.
        startAngle += 10;
        secondStartAngle += 10;
        if (startAngle > 360) {
            startAngle -= 360;
        }
        if (secondStartAngle > 360) {
            secondStartAngle -= 360;
        }

        // 圆弧在 10 到 160 度之间来回伸缩
        if (growing) {
            if (sweepAngle < 160) {
                sweepAngle += 2.5;
                invalidate();
            }
        } else {
            if (sweepAngle > 10) {
                sweepAngle -= 5;
                invalidate();
            }
        }
        // The sweep lands exactly on its bounds because 2.5 and 5 are exact in float: it grows
        // from 10 to 160 in 60 frames and shrinks back in 30. At a bound the direction flips, and
        // invalidate keeps the loop going.
        if (sweepAngle == 160 || sweepAngle == 10) {
            growing = !growing;
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both rects are inset by twice the stroke on every side; with w = h = 100, stroke 6 and
        // offset 2, outer is (12,12,88,88) and inner is (14,14,90,90).
        sweepAngle = 10;
        outerRect = new RectF(strokeWidth * 2, strokeWidth * 2, w - strokeWidth * 2, h - strokeWidth * 2);
        innerRect = new RectF(strokeWidth * 2 + shadowOffset, strokeWidth * 2 + shadowOffset, w - strokeWidth * 2 + shadowOffset, h - strokeWidth * 2 + shadowOffset);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The rects are rebuilt only in onSizeChanged, so a new offset or width changes the geometry
     * only after the next size change.
     */
    public void setShadowOffset(int offset) {
        shadowOffset = dpToPx(offset);
    }

    public void setWidth(int width) {
        strokeWidth = dpToPx(width);
        paint.setStrokeWidth(strokeWidth);
    }
}
