package app.mirorio.award

import OOO0OO.OooOoO.Observer
import app.ui.animation.AnimationEvent
import app.mirorio.databinding.MirorioViewBinding

class WalletBalanceObserver<T> (
    val holder: WalletBalanceBinder
) : Observer<T> {
    override fun onChanged(t: T) {
        if ((t as AnimationEvent).isRetained) {
            // an unparsable or missing balance is shown as 0
            (holder.fragment.binding as MirorioViewBinding).headerToolbar.setWalletBalance(
                t.label?.let { oOOooOO.oO0ooooo.oO0ooooo.o0O0oo00.oO0ooooo.oo0oOOo(it) } ?: 0F)
        }
    }
}
