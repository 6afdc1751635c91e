/*
 * Each call shows a new short toast built on the application context, so no activity is needed.
 * Like any Toast, it needs a thread that has a Looper.
 */
package com.lottery.ui.common.widget

import android.widget.Toast
import app.android.Components
import net.rmkandroidrza.dwuctsalgebra.R

/** Tells the user that something is loading (a short note; nothing has to close it). */
object AppLoading {
    fun startLoading() {
        val context = Components.baseAppComponent.context()
        Toast.makeText(context, context.getString(R.string.lottery_loading), Toast.LENGTH_SHORT).show()
    }
}
