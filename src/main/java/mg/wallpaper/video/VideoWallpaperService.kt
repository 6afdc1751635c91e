/*
 * A live wallpaper service whose engine plays a video file onto the wallpaper surface. Each engine
 * owns its own MediaPlayer. The player is made when the surface appears, paused and resumed with
 * visibility, and released when the surface goes. The static listener is shared by every engine.
 */
package mg.wallpaper.video

import android.media.MediaPlayer
import android.os.Environment
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.File

/**
 * The live wallpaper: plays, looping and silent, the newest video the wallpaper pages downloaded
 * (into the app's pictures folder). Once it runs as the wallpaper (not a preview) [listener] is
 * told.
 */
class VideoWallpaperService : WallpaperService() {

    /** Told when the system asks the wallpaper for its colours. */
    interface ColorsListener {
        fun onColorsRequested()
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    /**
     * Picks by last-modified time; null when the folder is unavailable or holds no .mp4 file.
     */
    fun newestVideo(): File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ?.listFiles { f -> f.isFile && f.name.endsWith(".mp4") }
        ?.maxByOrNull { it.lastModified() }

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // With no video the engine keeps player null, so later visibility changes return early
            // and do nothing.
            val video = newestVideo() ?: return
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(video.path)
                isLooping = true
                setVolume(0f, 0f)
                setOnPreparedListener { prepared = true; it.start() }
                prepareAsync()
            }
            if (!isPreview) listener?.onChange()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            // Becoming visible restarts only a prepared player; until preparation finishes, the
            // prepared listener starts playback itself.
            if (visible) { if (prepared) p.start() } else if (p.isPlaying) p.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            prepared = false
            super.onSurfaceDestroyed(holder)
        }
    }

    companion object {
        var listener: WallpaperListener? = null
    }
}
