/*
 * Sends each LiveData emission, cast to a list, to the adapter's differ.
 */
package app.magic.listener

import androidx.lifecycle.Observer

class ListObserver<T>(private val viewModel: GridFragment) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        val list = t as List<Any>
        // The differ must be set before the first emission, or this line throws.
        viewModel.adapter.differ!!
            .submitList(list)
    }
}
