/*
 * Shows a close icon and countdown text. On creation it reads the countdown length from
 * attributes, disables itself and starts a CloseCountDownTimer that ticks each second over that
 * length against this view. stopCountDown cancels it.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.file.Logger
import app.ui.progress.CloseCountDownTimer
import app.util.strings.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

class CountDownCloseView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    lateinit var countText: AppCompatTextView
    private lateinit var timer: CountDownTimer
    lateinit var closeIcon: AppCompatImageView
    /**
     * Resolved again on each access, and exposed to the timer through logOf.
     */
    private val log get() = Logger.getInstance(StringDecoder.decode(byteArrayOf(), 100))
    var countDownSeconds: Int = 3

    init {
        val view = View.inflate(context, R.layout.vca, this)
        countText = view.findViewById(R.id.es2)
        closeIcon = view.findViewById(R.id.cmh)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.countDown
        ).apply {
            // The countdown length is the first countDown attribute and defaults to 3 seconds.
            countDownSeconds = getInteger(
                0,
                3
            )
        }.recycle()

        isEnabled = false
        // The total is seconds times 1000 ms, so 3 gives 3000 ms with a tick each 1000 ms.
        timer = CloseCountDownTimer(
            this, countDownSeconds * 1000L, 1000L
        ).apply { start() }
    }

    companion object {
        /** The view's log, as its countdown writes to it. */
        @JvmStatic
        fun logOf(view: CountDownCloseView) = view.log
    }


    /** Stops the count-down. */
    fun stopCountDown() = timer.cancel()
}
