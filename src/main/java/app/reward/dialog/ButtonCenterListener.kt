package app.reward.dialog

import android.view.View
import app.util.display.dp2px

// Runs once, after the first layout, to place the animation relative to the action button.
class ButtonCenterListener(val fragment: GoldRewardDialog) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val button = fragment.requireBinding().actionButton
        val offsetX = button.width / 2 - dp2px(fragment.requireActivity(), 40)
        val offsetY = dp2px(fragment.requireActivity(), 10)
        fragment.viewModel.value.attachAnimation(fragment.requireBinding().layout, button, offsetX, offsetY)
    }
}
