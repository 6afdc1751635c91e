/*
 * Shows battery charge on the promo fragment as percent text and a Lottie animation frame scaled
 * to the level.
 */
package app.promo.banner

import androidx.lifecycle.Observer
import app.ad.lifecycle.BatteryMonitor.BatteryState
import app.core.databinding.FragmentPromoBinding
import com.airbnb.lottie.LottieAnimationView
import android.view.View

internal class ProgressObserver(
    private val binding: PromoFragment,
) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        // The cast throws if the value is not a BatteryState, including null.
        val batteryState = state as BatteryState
        val level = batteryState.level
        // A level of zero or below leaves both views as they were.
        if (level > 0) {
            val percentText = (binding.requireBinding() as FragmentPromoBinding).progressText
            percentText.setText("$level%")
            percentText.setVisibility(View.VISIBLE)
            val animationView: LottieAnimationView = (binding.requireBinding() as FragmentPromoBinding).animationView
            // Scales 0–100 to frames by integer division: 50 gives 29, 100 gives 58, and 1 gives
            // 0, which is raised to 1.
            animationView.setFrame(Math.max((level * 58) / 100, 1))
            animationView.setVisibility(View.VISIBLE)
        }
    }
}
