/*
 * Forwards each value emitted by an observed LiveData, cast to a list of items, into the owning
 * fragment's adapter.
 */
package app.background.gallery

import androidx.lifecycle.Observer
import app.guide.model.ItemInfo as ModelBgImage

class AdapterListObserver<T>(
    val owner: BackgroundImageFragment,
) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<ModelBgImage>
        owner.adapter.setList(list)
    }
}
