/*
 * An Observer<Float> that hands every emitted value to the fragment's toolbar unchanged, with no
 * filtering or formatting here.
 */
package app.module.phrase.game

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Shows the cash balance in the phrase page's header wallet. */
class GameDataObserver(private val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(value: Float) {
        fragment.binding.toolbar.setWalletBalance(value)
    }
}
