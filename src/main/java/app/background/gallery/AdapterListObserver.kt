package app.background.gallery

import androidx.lifecycle.Observer

class AdapterListObserver<T>(
    val owner: BackgroundImageFragment,
) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<ModelBgImage>
        owner.adapter.o0oo00o(list)
    }
}
