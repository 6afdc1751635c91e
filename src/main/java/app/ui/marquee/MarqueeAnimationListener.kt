/*
 * Advances a MarqueeView to its next message when an in-animation ends, wrapping back to the first
 * message. It uses the view's isAnimStart flag to cancel an animation that starts while another is
 * still running.
 */
package app.ui.marquee

import android.view.View
import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
 * 跑马灯动画监听器
 * 处理轮播动画的切换逻辑
 */
class MarqueeAnimationListener(private val marqueeView: MarqueeView) :
    Animation.AnimationListener {
    /**
     * With three messages, position moves 0 → 1 → 2, then wraps to 0.
     */
    override fun onAnimationEnd(animation: Animation) {
        // 切换到下一条消息
        marqueeView.position++
        if (marqueeView.position >= marqueeView.messages.size) {
            marqueeView.position = 0
        }
        // The parent check keeps an already attached view from being added again, which would
        // throw.
        val view: View = marqueeView.createItemView(marqueeView.messages.get(marqueeView.position))
        if (view.parent == null) {
            marqueeView.addView(view)
        }
        marqueeView.isAnimStart = false
    }

    override fun onAnimationStart(animation: Animation) {
        // Clears the flag on end, so only overlapping starts are cancelled.
        if (marqueeView.isAnimStart) {
            animation.cancel()
        }
        marqueeView.isAnimStart = true
    }

    override fun onAnimationRepeat(animation: Animation) {
        // no-op
    }
}
