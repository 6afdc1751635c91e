/*
 * Forwards each observed list to the host adapter's differ, and a null emission submits null.
 */
package app.ui.pagelist

import androidx.lifecycle.Observer

class ListObserver<T>(val host: PageListFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val list: List<Any?>? = it as List<Any?>?
        host.adapter.differ!!.submitList(list)
    }
}
