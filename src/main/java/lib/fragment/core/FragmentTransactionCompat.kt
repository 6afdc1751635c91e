/*
 * Wraps one AndroidX transaction, begun at construction. show, replace and remove queue their
 * operations and return this so calls can be chained, and commit picks which commit call runs.
 */
package lib.fragment.core

import androidx.fragment.app.Fragment

/** One transaction on a fragment manager, committed allowing state loss when the state is saved. */
class FragmentTransactionCompat(private val manager: FragmentManagerCompat) {
    /**
     * The transaction is begun once, so an instance serves a single commit. Committing a second
     * time throws IllegalStateException.
     */
    private val transaction = manager.beginTransaction()

    fun show(fragment: Fragment): FragmentTransactionCompat {
        transaction.show(fragment)
        return this
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?): FragmentTransactionCompat {
        transaction.replace(containerId, fragment, tag)
        return this
    }

    fun remove(fragment: Fragment): FragmentTransactionCompat {
        transaction.remove(fragment)
        return this
    }

    fun commit() {
        if (manager.isStateSaved) transaction.commitAllowingStateLoss() else transaction.commit()
    }
}
