/*
 * Mirrors retained animation events into the wallet view's displayed user gold.
 */
package app.lottery.ui

import androidx.lifecycle.Observer
import app.ui.animation.AnimationEvent
import com.app.core.lottery.databinding.LotteryBinding

class UserGoldObserver<T>(val owner: UserGoldScope) : Observer<T> {
    override fun onChanged(t: T) {
        val event = t as AnimationEvent
        // Non-retained events are ignored; a null or non-numeric label shows 0 gold.
        if (event.isRetained()) {
            (owner.fragment.binding as LotteryBinding).walletView.setUserGold(event.label?.toFloatOrNull() ?: 0f)
        }
    }
}
