/*
 * Observes an Int state from the phrase screen and starts a fly animation toward the toolbar's
 * wallet view. A value of 1 flies from the selected item, and 2 flies from the binding's source
 * view. Null or any other value does nothing.
 */
package app.phrase.binding

import androidx.lifecycle.Observer
import app.animation.fly.FlyAnimator as FlyAnimationHelper
import com.mc.cpyr.module_phrase.ui.PhraseFragment

internal class PhraseStateObserver<T>(
    private val fragment: PhraseFragment
) : Observer<T> {
    override fun onChanged(stateObj: T) {
        // The cast expects Int values; any other type throws ClassCastException.
        val stateVal = stateObj as Int?
        // 1 flies from the selected item, 2 from the source view
        if (stateVal == null || stateVal != 1) {
            if (stateVal != null && stateVal == 2) {
                val binding = fragment.binding
                val container = binding.rootContainer
                val source = fragment.binding.sourceView
                val target = fragment.binding.toolbar.getWalletView()
                val style = 5
                FlyAnimationHelper.fly(container, source, target, style, null)
            }
        } else {
            val selectedView = fragment.findSelectedItemView()
            val binding = fragment.binding
            val container = binding.rootContainer
            val target = fragment.binding.toolbar.getWalletView()
            val style = 5
            FlyAnimationHelper.fly(container, selectedView, target, style, null)
        }
    }
}
