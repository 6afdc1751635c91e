/*
 * The transaction is begun at construction. remove calls chain onto it, and commit schedules them
 * all together without throwing when state is already saved. Commit each instance only once.
 */
package support.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** One fragment transaction of [manager], committed allowing state loss. */
class FragmentTransactionRecord(manager: FragmentManager) {

    private val transaction = manager.beginTransaction()

    fun remove(fragment: Fragment): FragmentTransactionRecord {
        transaction.remove(fragment)
        return this
    }

    fun commit() {
        transaction.commitAllowingStateLoss()
    }
}
