package app.ui.pulse

import android.view.View
import androidx.lifecycle.Lifecycle

/** [pulse] under the name the bottom sheets use: pulses this view while [lifecycle] is resumed. */
fun View.attachPulse(lifecycle: Lifecycle): LifecycleAnimator = pulse(lifecycle)
