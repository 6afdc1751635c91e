/*
 * Connects a VideoPlayer to a lifecycle owner. On resume the view resumes, playback starts and
 * PLAYING is published. On pause the view and player pause. On destroy the overlay views are
 * cleared, the player is released and COMPLETE is published. Events arrive only after this
 * observer is added to the owner's Lifecycle.
 */
package app.player.lifecycle

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.support.text.codec.strings.StringDecoder
import com.mc.cpyr.module_player.PlayState
import androidx.lifecycle.LifecycleOwner
import core.text.StringCipher

class PlayerLifecycleObserver(@JvmField val videoPlayer: VideoPlayer) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                videoPlayer.playerView.onResume()
                Log.i(
                    StringCipher.decode(byteArrayOf(), 213),
                    StringDecoder.decode(byteArrayOf(), 120)
                )
                videoPlayer.player.playWhenReady = true // 本质就是调用player.play
                // Assigning LiveData.value directly needs the main thread, which is where
                // lifecycle callbacks are delivered.
                videoPlayer.stateLiveData.value = PlayStateEvent(PlayState.PLAYING)
            }

            Lifecycle.Event.ON_PAUSE -> {
                videoPlayer.playerView.onPause()
                videoPlayer.pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                videoPlayer.playerView.overlayFrameLayout?.removeAllViews()
                videoPlayer.player.release()
                // COMPLETE is published after release, so observers see it only once the player
                // has been freed.
                videoPlayer.stateLiveData.value = PlayStateEvent(PlayState.COMPLETE)
            }

            else -> {}
        }
    }
}
