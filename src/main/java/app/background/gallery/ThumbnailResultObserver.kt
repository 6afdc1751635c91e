/*
 * Handles thumbnail results for one type key: each response goes to the fragment's group view
 * model, and the fragment's adapter is then refilled with only the models of that type.
 */
package app.background.gallery

import androidx.lifecycle.Observer
import oo000.oo00OooO.oO0ooooo.oooOOOO.cameraresult.ChangeBgGroupViewModel
import app.net.http.ModelListResponse
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment

class ThumbnailResultObserver<T>(
    val fragment: ThumbnailFragment,
    val key: String,
) : Observer<T> {
    override fun onChanged(value: T) {
        val data = value as ModelListResponse
        ((fragment.backgroundViewModel as ChangeBgGroupViewModel).loadGroupItems(
            data,
            key,
        ))
        // A null models list leaves the adapter empty; with key "x", only models whose type equals
        // "x" are kept.
        fragment.adapter.setList(data.models.orEmpty().filter { it.type == key })
    }
}
