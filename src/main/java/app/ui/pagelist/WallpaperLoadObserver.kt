package app.ui.pagelist

import android.widget.ImageView
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import androidx.lifecycle.MutableLiveData as ObservableSource
import app.player.lifecycle.PlayStateEvent

class WallpaperLoadObserver(
    val fragment: WallpaperDetailFragment,
    val imageView: ImageView
) : (ObservableSource<PlayStateEvent>) -> Unit {
    override fun invoke(loadResultLd: ObservableSource<PlayStateEvent>) {
        loadResultLd.observe(fragment, StateObserver<Any>(this))
    }
}
