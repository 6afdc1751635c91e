package app.util

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.pulse.LifecycleAnimator
import app.ui.pulse.pulse
import java.math.BigDecimal
import java.math.RoundingMode

/** [value] with [scale] decimals, cut (not rounded) so an amount never shows more than it is. */
fun formatDecimal(value: Number, scale: Int): String =
    BigDecimal(value.toString()).setScale(scale, RoundingMode.DOWN).toPlainString()

/** Zooms this view in and out while [owner] is resumed. */
fun View.startZoom(owner: LifecycleOwner): LifecycleAnimator = pulse(owner.lifecycle)

/** [value] density-independent pixels in pixels, rounded. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
