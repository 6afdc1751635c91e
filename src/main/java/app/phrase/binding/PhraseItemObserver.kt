/*
 * Refreshes one row of the fragment's detail adapter when a TaggedValue arrives, using its code as
 * the row position.
 */
package app.phrase.binding

import app.profile.detail.TaggedValue
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

class PhraseItemObserver<T>(val fragment: PhraseFragment) : Observer<Any> {
    override  fun onChanged(t: Any) {
        val tag = t as TaggedValue
        val index = tag.code
        // A null code refreshes nothing; a null detailAdapter is also skipped by the safe call.
        if (index != null) {
            fragment.detailAdapter?.notifyItemChanged(index)
        }
    }
}
