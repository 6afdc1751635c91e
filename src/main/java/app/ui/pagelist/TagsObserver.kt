package app.ui.pagelist

import app.net.http.ImageListResponse
import app.wallpaper.viewmodel.ItemKeyComparator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import core.observer.Observer

class TagsObserver<T> constructor(val fragment: WallpaperFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val tt = t as ImageListResponse
        fragment.viewModel2.categories.setValue(
            tt.images.distinctBy { m -> m.type }
                .sortedWith(ItemKeyComparator())
                .map { h -> h.type }.toList()
        )
    }
}
