/*
 * The first accept removes the page and resumes the waiting step with the page's result; later
 * calls do nothing.
 */
package app.scenes.core.impl.ui.popup.page

import androidx.fragment.app.Fragment
import app.catalog.model.BiAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A step page's end: it leaves, and the step goes on when the page says so. */
open class PopupFragmentCallback(private val continuation: Continuation<Boolean>) : BiAction<Fragment, Boolean> {
    private var done = false

    override fun accept(fragment: Fragment, result: Boolean) {
        if (done) return
        done = true
        // Only an added fragment is removed; commitAllowingStateLoss lets the removal go through
        // even after the host has saved its state.
        if (fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        continuation.resume(result)
    }
}
