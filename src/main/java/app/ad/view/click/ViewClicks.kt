package app.ad.view.click

import android.view.View
import app.ui.common.ext.setOnThrottledClickListener as throttledClicks

/** Clicks on this view, at most one each 500 ms. */
fun View.setOnThrottledClickListener(onClick: (View) -> Unit) = throttledClicks(onClick)
