/*
 * Observes values that are cast to AnimationEvent. For retained events, it parses the label as a
 * float and writes it to the toolbar wallet balance.
 */
package app.mirorio.award

import androidx.lifecycle.Observer
import app.ui.animation.AnimationEvent
import core.game.app.scratchers.databinding.FragmentScratchersBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class WalletBalanceObserver<T> (
    val holder: MirorioFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        // The unchecked cast throws ClassCastException if T is not an AnimationEvent. Events that
        // are not retained change nothing.
        if ((t as AnimationEvent).isRetained()) {
            // an unparsable or missing balance is shown as 0
            (holder.binding as FragmentScratchersBinding).toolbar.setWalletBalance(
                t.label?.let { it.toFloatOrNull() } ?: 0F)
        }
    }
}
