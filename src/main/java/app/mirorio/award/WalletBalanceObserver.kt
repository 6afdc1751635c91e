package app.mirorio.award

import androidx.lifecycle.Observer
import app.ui.animation.AnimationEvent
import app.mirorio.databinding.MirorioViewBinding

class WalletBalanceObserver<T> (
    val holder: WalletBalanceBinder
) : Observer<T> {
    override fun onChanged(t: T) {
        if ((t as AnimationEvent).isRetained) {
            // an unparsable or missing balance is shown as 0
            (holder.fragment.binding as MirorioViewBinding).headerToolbar.setWalletBalance(
                t.label?.let { it.toFloatOrNull() } ?: 0F)
        }
    }
}
