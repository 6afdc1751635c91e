/*
 * Keeps the messages and current position as public state and starts showing them by posting
 * MarqueeStartTask. createItemView supplies the TextView for each message and reuses a flipper
 * child where one exists.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import app.ui.marquee.MarqueeStartTask

/**
 * A one-line ticker: shows its messages one after another, each flipping in over the last.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    var messages: MutableList<CharSequence> = ArrayList()
    var position = 0
    var isAnimStart = false
    var hasSetAnimDuration = false
    var animDuration = 1000
        set(value) {
            field = value
            // Records that a duration was chosen, so an explicit value can be told apart from the
            // default 1000.
            hasSetAnimDuration = true
        }
    var textColor = Color.WHITE
    var textSize = 14f

    init {
        // Flips every 3000 ms.
        flipInterval = 3000
    }

    /** Shows [list], flipping in with [inAnimRes] and out with [outAnimRes]. */
    fun startWithList(
        list: List<CharSequence>,
        inAnimRes: Int = android.R.anim.slide_in_left,
        outAnimRes: Int = android.R.anim.slide_out_right,
    ) {
        // An empty list returns early and leaves the current messages as they are.
        if (list.isEmpty()) return
        messages = ArrayList(list)
        // The copy keeps later changes to the caller's list out, and the start runs later on the
        // view's thread.
        post(MarqueeStartTask(this, inAnimRes, outAnimRes))
    }

    /** The view for [message]: a spare child of the flipper when there is one, else a new one. */
    fun createItemView(message: CharSequence): View {
        // Takes the child after the displayed one, wrapping at 3, so displayedChild 2 asks for
        // child 0. A missing index gives null and a new TextView, which this method does not add.
        var view = getChildAt((displayedChild + 1) % 3) as TextView?
        if (view == null) {
            view = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                setTextColor(this@MarqueeView.textColor)
                textSize = this@MarqueeView.textSize
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        view.text = message
        view.tag = position
        return view
    }
}
