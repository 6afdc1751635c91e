/*
 * Subscribes a StateObserver wrapping this object to the given PlayStateEvent LiveData, with the
 * fragment as lifecycle owner, so updates stop once the fragment is destroyed.
 */
package app.ui.pagelist

import android.widget.ImageView
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import androidx.lifecycle.MutableLiveData
import app.player.lifecycle.PlayStateEvent

class WallpaperLoadObserver(
    val fragment: WallpaperDetailFragment,
    val imageView: ImageView
) : (MutableLiveData<PlayStateEvent>) -> Unit {
    override fun invoke(loadResultLd: MutableLiveData<PlayStateEvent>) {
        loadResultLd.observe(fragment, StateObserver<Any>(this))
    }
}
