/*
 * Text view that, at construction, shows AppSdk's label, a hyphen, then 1 or 0 for isEnabled, in a
 * decoded color.
 */
package com.tz.scenes.impl.ui.popup.view

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.bootstrap.AppSdk

class LSNTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    init {
        val session = AppSdk
        // For example, label "abc" with isEnabled true displays "abc-1".
        text = session.getLabel() + "-" + if (session.isEnabled()) 1 else 0
        // parseColor throws IllegalArgumentException for an unrecognized color string, which would
        // fail construction.
        val color = Color.parseColor(o0oo00o_2.ooOO00o0(byteArrayOf(), 120))
        setTextColor(color)
    }
}
