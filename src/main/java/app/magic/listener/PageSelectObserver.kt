/*
 * Observer that casts each emitted value to a ModelListResponse and hands it, with the page key
 * given at construction, to the host grid's view model.
 */
package app.magic.listener

import androidx.lifecycle.Observer
import app.net.http.ModelListResponse

class PageSelectObserver<T>(
        private val host: GridFragment,
        private val pageKey: String
) : Observer<T> {
    override fun onChanged(t: T) {
        host.requireViewModel().loadGroupItems(t as ModelListResponse, pageKey)
    }
}
