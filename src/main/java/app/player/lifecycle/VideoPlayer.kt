/*
 * Wraps an ExoPlayer and its PlayerView so a caller can play one URL at a time into a FrameLayout,
 * looping it, and follow progress through stateLiveData. The constructor builds the player, hooks
 * up two listeners and registers a lifecycle observer. playUrl then pulls the view from any old
 * parent, stores the container and prepares a progressive media source. The player listener maps
 * ExoPlayer playback states to PlayState values and adds the view to the stored container on the
 * first ready state after each playUrl, so playUrl must run before any ready state arrives. The
 * shared attached flag stops that add from happening twice.
 */
package app.player.lifecycle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import app.camera.image.LogHelper2 as LogHelper
import app.security.strings.codec.impl.StringCipher.decryptBase64
import com.mc.cpyr.module_player.PlayState
import androidx.lifecycle.Observer
import lib.wallpaper.core.player.VideoPlayerEvent
import common.text.StringDecoder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.video.VideoSize

class VideoPlayer(context: Context, lifecycleOwner: LifecycleOwner) {

    private val context = context
    private val lifecycleOwner = lifecycleOwner
    val stateLiveData = MutableLiveData<PlayStateEvent>()
    lateinit var playerView: PlayerView
    lateinit var player : ExoPlayer
    /**
     * True once the ready branch has added playerView to container; playUrl clears it when it
     * removes the view, so the next ready state adds it again.
     */
    private var attached = false
    /**
     * Set by each playUrl call before prepare and read only in the ready branch.
     */
    private lateinit var container: FrameLayout

    private val videoListener = object : Player.Listener {
        // A square video such as 1080 by 1080 is not wider than it is tall, so it takes mode 2.
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            val width = videoSize.width
            val height = videoSize.height
            // Used only for logging. For example, 1920 by 1080 gives about 1.78, and a zero height
            // gives an infinite or NaN float rather than an exception.
            val size = width.toFloat() / height
            Log.i(decryptBase64(byteArrayOf(), 54), decryptBase64(byteArrayOf(), 130) + width + decryptBase64(byteArrayOf(), 9) + height+decryptBase64(byteArrayOf(), 89)+size)

            Log.i(
                decryptBase64(byteArrayOf(), 243),
                StringDecoder.decodeString(byteArrayOf(), 169) + context.resources.displayMetrics.widthPixels + decryptBase64(byteArrayOf(), 95) + context.resources.displayMetrics.heightPixels
            )
            // Landscape videos use resize mode 1, others resize mode 2
            if (width > height) playerView.setResizeMode(1) else playerView.setResizeMode(2)
        }

    }

    private val playerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            Log.i(decryptBase64(byteArrayOf(), 18), StringDecoder.decodeString(byteArrayOf(), 46)+ playWhenReady )
        }

        override fun onPlaybackStateChanged(state: Int) {

            Log.i(decryptBase64(byteArrayOf(), 123), decryptBase64(byteArrayOf(), 141)+ state)
            // ExoPlayer states 1 to 4 are idle, buffering, ready and ended. Idle, which the player
            // also enters after an error, is reported here as ERROR.
            when(state){
                1 -> {
                    stateLiveData.setValue(PlayStateEvent(PlayState.ERROR))
                }
                2 -> {
                    stateLiveData.setValue(PlayStateEvent(PlayState.BUFFERING))
                }

                3 -> {
                    // The view is added to the container only once it is ready
                    if (!attached) {
                        LogHelper.getLogger()
                            .log(StringDecoder.decodeString(byteArrayOf(), 233))
                        container.addView(playerView)
                        attached = true
                    }
                    stateLiveData.setValue(PlayStateEvent(PlayState.READY))
                }

                4 -> {
                    stateLiveData.setValue(PlayStateEvent(PlayState.COMPLETE))
                }
            }
        }
    }

    init {
        playerView = PlayerView(context)
        player = ExoPlayer.Builder(context).build()
        playerView.setUseController(false)
        playerView.setPlayer(player)
        player.addListener(videoListener)
        player.addListener(playerListener)
        // The observer is given this wrapper, so it can reach player and playerView on lifecycle
        // events.
        lifecycleOwner.lifecycle.addObserver(PlayerLifecycleObserver(this))
    }
    /**
     * fn receives stateLiveData right after prepare, before the new states arrive, so callers can
     * observe the coming buffering and ready updates.
     */
    fun playUrl(container: FrameLayout, url : String, fn : (MutableLiveData<PlayStateEvent>) -> Unit) {
        this.container = container
        playerView.let {
            LogHelper.getLogger().log(decryptBase64(byteArrayOf(), 52))
            // Removes the view from whatever parent holds it and clears attached, so the ready
            // branch adds it to the new container. Android rejects adding a view that already has
            // a parent.
            if (it.parent != null) {
                val vg = it.parent as ViewGroup
                var index = vg.indexOfChild(it)
                if (index >= 0) {
                    vg.removeViewAt(index)
                    attached = false

                }
            }
        }
        playerView.setPlayer(player)

        // Build the media source for the url
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val extractorsFactory = DefaultExtractorsFactory()
        val errorPolicy = DefaultLoadErrorHandlingPolicy()
        val uri = Uri.parse(url)
        // The check interval of 1048576 bytes (1 MiB) sets how much data loads between checks on
        // whether loading should continue.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(errorPolicy)
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(MediaItem.fromUri(uri))

        // Replace the current playlist with the new media source
        player.setMediaSource(mediaSource)

        // Apply the default audio attributes
        player.setAudioAttributes(AudioAttributes.DEFAULT, false)
        // The player starts on its own once ready and loops the single item, since 1 is
        // Player.REPEAT_MODE_ONE. prepare comes last so these settings are in place before loading
        // starts.
        player.playWhenReady = true
        player.repeatMode = 1
        player.prepare()
        fn(stateLiveData)
    }
    /** Plays [url] and tells [playerEvent] once the video is ready to show. */
    fun playUrl(container: FrameLayout, url: String, playerEvent: VideoPlayerEvent) = playUrl(container, url) { state ->
        state.observe(lifecycleOwner, object : Observer<PlayStateEvent> {
            // The observer removes itself on the first READY, so onPrepared fires once per call
            // even though a looping player reaches ready again.
            override fun onChanged(value: PlayStateEvent) {
                if (value.state == PlayState.READY) {
                    state.removeObserver(this)
                    playerEvent.onPrepared()
                }
            }
        })
    }

    /**
     * Setting playWhenReady to false changes no playback state, so no listener callback follows;
     * PAUSE is therefore published here directly, and the media and position stay loaded.
     */
    fun pause(){
        player.playWhenReady = false
        stateLiveData.setValue(PlayStateEvent(PlayState.PAUSE))
    }
}
