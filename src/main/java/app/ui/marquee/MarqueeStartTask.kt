/*
 * Resets a MarqueeView and shows its first message. When there are several messages, it loads the
 * in and out animations, applies any custom duration and starts flipping. MarqueeAnimationListener
 * then advances the messages after each in-animation.
 */
package app.ui.marquee

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.util.codec.decryptBase64
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
 * 滚动任务 - 启动轮播
 * 实现 Runnable，执行轮播启动逻辑
 */
class MarqueeStartTask(
    private val marqueeView: MarqueeView,
    private val inAnimRes: Int,
    private val outAnimRes: Int,
) : Runnable {
    override fun run() {
        // 重置视图
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        val messages = marqueeView.messages
        // A null or empty message list throws instead of showing an empty marquee.
        if (messages == null || messages.isEmpty()) {
            throw RuntimeException(decryptBase64(byteArrayOf(), 82))
        }
        // 初始化第一条视图
        marqueeView.position = 0
        marqueeView.addView(marqueeView.createItemView(marqueeView.messages.get(0)))
        // With a single message the view stays static: no animations are loaded and flipping is
        // not started.
        if (marqueeView.messages.size > 1) {
            // 加载进出动画
            val inAnimation: Animation = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes)
            // The duration from the animation resource is kept unless hasSetAnimDuration is set.
            if (marqueeView.hasSetAnimDuration) {
                inAnimation.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.setInAnimation(inAnimation)
            val outAnimation: Animation = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes)
            if (marqueeView.hasSetAnimDuration) {
                outAnimation.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.setOutAnimation(outAnimation)
            marqueeView.startFlipping()
        }
        // 设置动画监听器，处理轮播切换
        if (marqueeView.inAnimation != null) {
            marqueeView.inAnimation.setAnimationListener(MarqueeAnimationListener(marqueeView))
        }
    }
}
