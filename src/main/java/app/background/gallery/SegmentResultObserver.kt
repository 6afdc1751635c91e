/*
 * Passes each emitted response, together with this observer's key, to the owning fragment's view
 * model for group loading.
 */
package app.background.gallery

import androidx.lifecycle.Observer
import app.net.http.ModelListResponse

class SegmentResultObserver<T>(
    val owner: BackgroundImageFragment,
    val key: String,
) : Observer<T> {
    override fun onChanged(value: T) {
        // The unchecked cast throws ClassCastException if the value is not a ModelListResponse.
        val data = value as ModelListResponse
        owner.mainViewModel.loadGroupItems(
            data,
            key,
        )
    }
}
