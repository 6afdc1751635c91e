/*
 * Implementers decide how the passed fragment is displayed; the interface requires nothing more.
 */
package l.c.jab

import androidx.fragment.app.Fragment

/** A host page that shows the pages opened from its content. */
interface FragmentHost {
    fun showFragment(fragment: Fragment)
}
