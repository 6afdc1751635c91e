/*
 * Reacts to play state events by logging a screen name and showing or hiding the wallpaper preview
 * image.
 */
package app.ui.pagelist

import android.view.View
import androidx.lifecycle.Observer
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.camera.image.LogHelper2
import app.player.lifecycle.PlayStateEvent
import com.mc.cpyr.module_player.PlayState
import app.util.codec.text.cipher.decryptBase64

class StateObserver<T>(val viewModel: WallpaperLoadObserver) : Observer<Any?> {

    override fun onChanged(playState: Any?) {
        // 按播放状态的序号更新图片显示
        when ((playState as PlayStateEvent).state.ordinal) {

            0 -> {

                LogHelper2.getLogger().logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 245))
                viewModel.imageView.visibility = View.VISIBLE

            }

            1 -> {

                LogHelper2.getLogger().logScreen(o0oo00o_2.ooOO00o0(byteArrayOf(), 53))

                // Hides the image while PlayState reports playing and shows it when current is
                // PAUSE. In any other state it keeps its visibility.
                if (PlayState.isPlaying()) {
                    viewModel.imageView.visibility = View.GONE
                } else if (PlayState.current == PlayState.PAUSE) {
                    viewModel.imageView.visibility = View.VISIBLE
                }

            }

            // Ordinals 3 and 4 only log and leave the image unchanged.
            3 -> {
                LogHelper2.getLogger().logScreen(decryptBase64(byteArrayOf(), 114))

            }

            4 -> {
                LogHelper2.getLogger().logScreen(decryptBase64(byteArrayOf(), 131))

            }
        }
    }
}
