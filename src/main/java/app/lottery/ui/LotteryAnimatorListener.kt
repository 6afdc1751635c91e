/*
 * Reacts to a fly animation on the lottery fragment. When the animation starts, the pointer view
 * is hidden, and during auto lottery the start button is clicked again. End and progress updates
 * are ignored.
 */
package app.lottery.ui

import android.animation.Animator
import android.view.View
import app.animation.fly.FlyAnimator
import com.app.core.lottery.databinding.LotteryBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(val fragment: LotteryFragment) : FlyAnimator.AnimListener {
    override fun onAnimationStart(animation: Animator) {
        (fragment.binding as LotteryBinding).pointerView.visibility = View.INVISIBLE
        // 自动抽奖时继续点击转盘按钮
        if (fragment.isAutoLottery()) {
            (fragment.binding as LotteryBinding).panel.ivStart.performClick()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun update(percent: Float) {
    }
}
