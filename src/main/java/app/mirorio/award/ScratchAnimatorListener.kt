/*
 * At the start of a fly animation, hides the scratch view and, only when the fragment's sound flag
 * is set, clicks the scratch button in code.
 */
package app.mirorio.award

import android.animation.Animator
import android.view.View
import app.animation.fly.FlyAnimator
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import core.game.app.scratchers.databinding.FragmentScratchersBinding

class ScratchAnimatorListener(private val fragment: MirorioFragment) : FlyAnimator.AnimListener {

    override fun onAnimationStart(animator: Animator) {
        (fragment.binding as FragmentScratchersBinding).content.scratchView.run {
            visibility = View.INVISIBLE
        }
        if (fragment.soundEnabled) {
            (fragment.binding as FragmentScratchersBinding).content.scratchButton.performClick()
        }
    }

    /**
     * Nothing here restores the scratch view's visibility.
     */
    override fun onAnimationEnd(animator: Animator) {
    }

    override fun update(progress: Float) {
    }
}
