/*
 * The base class's ending runs first. A false result then also calls the host's onDismiss, even on
 * a repeat call that the base class ignores.
 */
package app.scenes.core.impl.ui.popup.page

import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation

/** The cleaning page's end: the popup hides its page layer and goes on. */
class ContentFragmentCallback(
    private val host: PopupActionHandler,
    continuation: Continuation<Boolean>
) : PopupFragmentCallback(continuation) {
    override fun accept(fragment: Fragment, result: Boolean) {
        super.accept(fragment, result)
        if (!result) host.onDismiss()
    }
}
