/*
 * Ignores its Int argument, shows the wheel, then starts the spin.
 */
package app.lottery.ui

class PanelRefreshLambda(val owner: PanelRefreshScope) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        owner.fragment.showWheel();
        owner.fragment.startSpin();
    }
}
