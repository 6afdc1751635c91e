/*
 * On its first layout callback, asks the fragment's default state to attach an animation to the
 * scratch layout and button, using the button's laid-out width.
 */
package app.mirorio.award

import android.view.View
import app.util.dp
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import core.game.app.scratchers.databinding.FragmentScratchersBinding

class ScratchButtonLayoutListener(private val fragment: MirorioFragment): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this run only once.
        v.removeOnLayoutChangeListener(this)
        // Integer half-width minus dp(40): a 301-wide button gives 150 - dp(40).
        val ratio = (fragment.binding as FragmentScratchersBinding).content.scratchButton.width / 2 - fragment.requireActivity().dp(40)
        fragment.defaultStateLazy.value.attachAnimation((fragment.binding as FragmentScratchersBinding).content.scratchLayout, (fragment.binding as FragmentScratchersBinding).content.scratchButton, ratio, fragment.requireActivity().dp(10))
    }
}
