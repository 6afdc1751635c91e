/*
 * Derives the category tabs from an image response. It keeps one image per type, orders them with
 * ItemKeyComparator, and publishes their type strings as the view model's categories.
 */
package app.ui.pagelist

import app.net.http.ImageListResponse
import app.wallpaper.viewmodel.ItemKeyComparator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import androidx.lifecycle.Observer
import app.wallpaper.viewmodel.WallpaperViewModel

class TagsObserver<T> constructor(val fragment: WallpaperFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val tt = t as ImageListResponse
        (fragment.getViewModel() as WallpaperViewModel).categories.setValue(
            tt.images.orEmpty().distinctBy { m -> m.type }
                .sortedWith(ItemKeyComparator<Any>())
                .map { h -> h.type!! }.toList()
        )
    }
}
