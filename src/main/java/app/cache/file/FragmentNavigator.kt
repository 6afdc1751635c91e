/*
 * Switches fragments in a container through FragmentTransactionCompat, logging the fragment and
 * container id twice before each show. Each method builds one transaction and commits it
 * immediately.
 */
package app.cache.file

import androidx.fragment.app.Fragment
import app.util.codec.decryptBase64
import lib.fragment.core.FragmentManagerCompat
import lib.fragment.core.FragmentTransactionCompat
import lib.strings.StringDecoder

object FragmentNavigator {
    init {
        StringDecoder.decode(byteArrayOf(), 151)
    }

    fun showFragment(manager: FragmentManagerCompat, fragment: Fragment, containerId: Int, tag: String = "") {
        CacheRoot.info(
            decryptBase64(byteArrayOf(), 250),
            StringDecoder.decode(byteArrayOf(), 52) + fragment + decryptBase64(byteArrayOf(), 46) + containerId
        )
        CacheRoot.info(
            decryptBase64(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 26) + fragment + StringDecoder.decode(byteArrayOf(), 44) + containerId
        )
        val transaction = FragmentTransactionCompat(manager)
        // An already added fragment is only shown. Otherwise it replaces whatever the container
        // holds.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // The default empty tag is passed as null, so the fragment gets no tag.
            if (tag.length == 0) {
                transaction.replace(containerId, fragment, null as String?)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        transaction.commit()
    }

    fun remove(manager: FragmentManagerCompat, fragment: Fragment) {
        // Removal is committed in the same chained call.
        FragmentTransactionCompat(manager).remove(fragment).commit()
    }
}
