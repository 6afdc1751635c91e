/*
 * Shows a media2 player's video through this view's surface whenever a surface exists. The player
 * may be set before or after the surface is created: setPlayer attaches it at once if the surface
 * is already valid, and otherwise surfaceCreated does so later.
 */
package support.media.widget

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media2.player.MediaPlayer

/**
 * 视频广告的画面: 把播放器接到一个 SurfaceView 上
 */
class MediaPlayerView(context: Context) : FrameLayout(context) {

    private val surfaceView = SurfaceView(context)
    private var player: MediaPlayer? = null

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player?.setSurface(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Detaching on destroy keeps the player from drawing to a surface that is gone.
                player?.setSurface(null)
            }
        })
    }

    fun setPlayer(player: MediaPlayer) {
        this.player = player
        if (surfaceView.holder.surface?.isValid == true) {
            player.setSurface(surfaceView.holder.surface)
        }
    }
}
