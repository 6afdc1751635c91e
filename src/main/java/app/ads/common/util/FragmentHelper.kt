/*
 * Wraps a fragment transaction for Java callers; a null fragment does nothing.
 */
package app.ads.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentHelper {
    /** Shows [fragment] in the container [containerId], in place of what it held. */
    @JvmStatic
    fun add(manager: FragmentManager, fragment: Fragment?, containerId: Int, tag: String) {
        fragment ?: return
        // commitAllowingStateLoss still runs after state is saved, where commit would throw, at
        // the cost of losing the change on restore.
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
