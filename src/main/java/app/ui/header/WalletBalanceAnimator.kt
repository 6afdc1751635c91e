/*
 * On each animation frame, writes the animator's current value, formatted to two decimal places,
 * into the wallet view's gold text.
 */
package app.ui.header

import android.animation.ValueAnimator
import app.dialog.animation.DimenUtils
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

/**
 * 数值动画监听器
 * 将动画当前值保留两位小数后显示在钱包视图中
 */
class WalletBalanceAnimator(private val walletView: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an animator built with float values, such as ValueAnimator.ofFloat;
        // otherwise it throws ClassCastException.
        val value = animation.animatedValue as Float
        walletView.binding.goldText.text = DimenUtils.formatValue(value, 2)
    }
}
