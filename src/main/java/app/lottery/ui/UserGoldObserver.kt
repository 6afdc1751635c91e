package app.lottery.ui

import androidx.lifecycle.Observer
import app.ui.animation.AnimationEvent
import common.util.text.number.parseFloatOrNull

class UserGoldObserver<T>(val owner: UserGoldScope) : Observer<T> {
    override fun onChanged(t: T) {
        val event = t as AnimationEvent
        if (event.isRetained()) {
            owner.fragment.binding.walletView.setUserGold(event.label?.parseFloatOrNull() ?: 0f)
        }
    }
}
