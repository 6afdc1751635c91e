/*
 * Builds its two children in code rather than from a layout, as one horizontal row of a count
 * label and the auto-spin switch. Callers push state in through the setters and hear toggles
 * through setSwitchListener.
 */
package com.app.core.lottery.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import net.rmkandroidrza.dwuctsalgebra.R

/** The spins left today, and the switch of automatic spinning. */
class ResidueDegreeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val numView = TextView(context)
    val autoSwitch = Switch(context)

    init {
        orientation = HORIZONTAL
        autoSwitch.setText(R.string.lottery_auto)
        // Width 0 with weight 1 gives the label all the row's width the switch leaves free, which
        // keeps the switch at the end.
        addView(numView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(autoSwitch)
    }

    fun setAutoNum(num: Int) {
        numView.text = context.getString(R.string.lottery_spins_left, num)
    }

    fun setAutoLottery(auto: Boolean) {
        // This also calls the listener from setSwitchListener whenever the checked state actually
        // changes.
        autoSwitch.isChecked = auto
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        autoSwitch.setOnCheckedChangeListener(listener)
    }
}
