/*
 * Loads an ad with the fragment's child fragment manager whenever the observed count is a non-zero
 * multiple of four, such as 4 or 8 but not 0 or 6.
 */
package app.phrase.binding

import androidx.lifecycle.Observer
import app.ad.loader3.AdLoader
import app.lottery.ui.ActionClickListener
import app.util.codec.decryptBase64
import com.mc.cpyr.module_phrase.ui.PhraseFragment

internal class RewardPromptObserver<T>(
    private val fragment: PhraseFragment
) : Observer<T> {
    override fun onChanged(v: T) {
        // The cast is to non-null Int, so a null value throws here.
        val count = v as Int
        // Only every fourth non-zero count goes on
        if (count == 0) {
            return
        }
        val i = count % 4
        if (i != 0) {
            return
        }
        val decoded = decryptBase64(ByteArray(0), 193)
        val fm = fragment.childFragmentManager
        val checker = ActionClickListener
        AdLoader.loadAd(decoded, fm, checker)
    }
}
