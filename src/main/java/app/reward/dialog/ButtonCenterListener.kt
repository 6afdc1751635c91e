package app.reward.dialog

import android.view.View
import oOOooOO.oO0ooooo.oO0ooooo.o0O0oo00.oO0ooooo

// Runs once, after the first layout, to place the animation relative to the action button.
class ButtonCenterListener(val fragment: GoldRewardDialog) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val button = fragment.requireBinding().actionButton
        val offsetX = button.width / 2 - oO0ooooo.ooOOoOo0(fragment.requireActivity(), 40)
        val offsetY = oO0ooooo.ooOOoOo0(fragment.requireActivity(), 10)
        fragment.viewModel.value.attachAnimation(fragment.requireBinding().layout, button, offsetX, offsetY)
    }
}
