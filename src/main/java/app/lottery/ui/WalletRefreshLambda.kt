/*
 * Ignores the Int it receives, reveals the fragment's wheel and then starts the spin.
 */
package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class WalletRefreshLambda(val fragment: LotteryFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.showWheel();
        fragment.startSpin();
    }
}
