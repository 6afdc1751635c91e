/*
 * Inflates layout jmb into this frame while the view is constructed and keeps the binding as
 * iconLayout, so the icon's views can be reached as soon as the button exists.
 */
package com.app.core.lottery.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import net.rmkandroidrza.dwuctsalgebra.R
import shared.ui.screen.layout.binding.ImageObserver

/** The lottery page's wallet button: its icon is where won coins fly to. */
class LotterySpinButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val iconLayout: ImageObserver =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.jmb, this, true)
}
