/*
 * Click handler that passes the seek bar's current progress to SpeedFragment.applySpeed for its
 * host, then dismisses the host.
 */
package app.scale.sheet

import android.view.View
import kotlin.jvm.internal.Lambda

class SeekBarConfirmAction(
    val host: SpeedFragment,
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        val binding = host.binding
        val selectedSteps = binding.seekBar.progress
        SpeedFragment.applySpeed(host, selectedSteps)
        host.dismiss()
    }
}
