package app.player.lifecycle

import androidx.lifecycle.MutableLiveData as oOo000Oo
import androidx.lifecycle.LifecycleOwner as oooo00OO_2
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ktx.lifecycle.observe
import app.player.core.util.log.LogHelper
import app.security.strings.codec.impl.StringCipher.decryptBase64
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.mc.cpyr.module_player.PlayState
import common.text.StringDecoder
import java.util.Collections
import oo000.oooo00OO.oO0ooooo.oO0ooooo.o0OOoO
import oo000.oooo00OO.oO0ooooo.oO0ooooo.o0OOoO0O
import oo000.oooo00OO.oO0ooooo.oO0ooooo.o0OoO0OO
import oo000.oooo00OO.oO0ooooo.oO0ooooo.o0Ooo0o0
import oo000.oooo00OO.oO0ooooo.oO0ooooo.o0o00o.oo0o00Oo
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oO0oo0Oo
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oOO0ooO0.oOoo0oo0_2
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oOOO0oo.oO00o0o0_2
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oOOO0oo.oOOO0ooo_2
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oOooo0O0
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oo0O0oO0
import oo000.oooo00OO.oO0ooooo.oO0ooooo.ooO0oO00
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oooo0o00.O00000_2
import oo000.oooo00OO.oO0ooooo.oO0ooooo.oooo0o00.o0000o0O_2

class VideoPlayer(context: Context, lifecycleOwner: oooo00OO_2) {

    private val context = context
    private val lifecycleOwner = lifecycleOwner
    private val stateLiveData = oOo000Oo<PlayStateEvent>()
    private lateinit var playerView: O00000_2
    private lateinit var player : oo0O0oO0
    private var attached = false
    private lateinit var container: FrameLayout

    private val videoListener = object : oOoo0oo0_2{
        override fun oO0ooooo(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            val size = width / height
            Log.i(decryptBase64(byteArrayOf(), 54), decryptBase64(byteArrayOf(), 130) + width + decryptBase64(byteArrayOf(), 9) + height+decryptBase64(byteArrayOf(), 89)+size)

            Log.i(
                decryptBase64(byteArrayOf(), 243),
                StringDecoder.decodeString(byteArrayOf(), 169) + context.resources.displayMetrics.widthPixels + decryptBase64(byteArrayOf(), 95) + context.resources.displayMetrics.heightPixels
            )
            // Landscape videos use resize mode 1, others resize mode 2
            if (width > height) playerView.setResizeMode(1) else playerView.setResizeMode(2)
        }

    }

    private val playerListener = object : o0Ooo0o0.oO0ooooo{
        override fun o0oOooO(playWhenReady: Boolean, playbackState: Int) {

            Log.i(decryptBase64(byteArrayOf(), 18), StringDecoder.decodeString(byteArrayOf(), 46)+ playWhenReady )
        }

        override fun oo0oOo0o(state: Int) {

            Log.i(decryptBase64(byteArrayOf(), 123), decryptBase64(byteArrayOf(), 141)+ state)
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
        playerView = O00000_2(context)
        val builder = oo0O0oO0.o0000oO0(context)
        o0000o0O_2.OOOO0O0(!builder.oOOO0ooo)
        builder.oOOO0ooo = true
        player = oo0O0oO0(builder)
        playerView.setUseController(false)
        playerView.setPlayer(player)
        player.oo0o00Oo(videoListener)
        player.oOOooOO(playerListener)
        lifecycleOwner.lifecycle.observe(PlayerLifecycleObserver(this))
    }
    fun playUrl(container: FrameLayout, url : String, fn : (oOo000Oo<PlayStateEvent>) -> Unit) {
        this.container = container
        playerView.let {
            LogHelper.getLogger().log(decryptBase64(byteArrayOf(), 52))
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
        val dataSourceFactory = oO00o0o0_2(context)
        val extractorsFactory = oo000.oooo00OO.oO0ooooo.oO0ooooo.o0OOo0o0.OOOO0O0()
        val errorPolicy = oOOO0ooo_2()
        val uri = Uri.parse(url)
        Collections.emptyList<Any>()
        Collections.emptyMap<Any, Any>()
        o0000o0O_2.OOOO0O0(true)
        val playbackProperties = o0OOoO0O.OOOO0O0(uri, null, null, null, Collections.emptyList(), null, Collections.emptyList(), null, null)
        val mediaSource = oo000.oooo00OO.oO0ooooo.oO0ooooo.O000o0oO.oOOO0ooo_2(
            playbackProperties.oO0ooooo, dataSourceFactory, extractorsFactory, errorPolicy, null,
            1048576, playbackProperties.o0O0oo00, null
        )

        // Replace the current playlist with the new media source
        player.ooOoO0oO()
        val exoPlayer = player.ooOoo0oo
        val mediaSources = Collections.singletonList(mediaSource)
        exoPlayer.oo0o00Oo()
        exoPlayer.getCurrentPosition()
        exoPlayer.oooo00OO++
        if (!exoPlayer.OOO0OO.isEmpty()) {
            exoPlayer.oo0OOoO(0, exoPlayer.OOO0OO.size)
        }
        val holders = ArrayList<oO0oo0Oo.oo00OooO>()
        for (i in mediaSources.indices) {
            val holder = oO0oo0Oo.oo00OooO(mediaSources[i], exoPlayer.O00000)
            holders.add(holder)
            exoPlayer.OOO0OO.add(i, o0OoO0OO.oO0ooooo(holder.o0000oO0, holder.oO0ooooo.oO00o0o0))
        }
        val shuffleOrder = exoPlayer.oo0o000O.oooOOOO(0, holders.size)
        exoPlayer.oo0o000O = shuffleOrder
        val timeline = ooO0oO00(exoPlayer.OOO0OO, shuffleOrder)
        if (!timeline.oOOO0ooo() && -1 >= timeline.oooOOOO) {
            throw IllegalSeekPositionException(timeline, -1, -9223372036854775807L)
        }
        val windowIndex = timeline.oO0ooooo(exoPlayer.OooOoO)
        val maskedInfo = exoPlayer.o0oOooO(exoPlayer.oo0o0Ooo, timeline, exoPlayer.oo0o(timeline, windowIndex, -9223372036854775807L))
        var playbackState = maskedInfo.ooOoo0oo
        if (windowIndex != -1 && playbackState != 1) {
            playbackState = if (!timeline.oOOO0ooo() && windowIndex < timeline.oooOOOO) 2 else 4
        }
        val playbackInfo = maskedInfo.oo000(playbackState)
        val internalPlayer = exoPlayer.oo000_4
        val startPosition = o0OOoO.oO0ooooo(-9223372036854775807L)
        val currentShuffleOrder = exoPlayer.oo0o000O
        internalPlayer.o0oo00o.oo00OooO(17, oOooo0O0.oO0ooooo(holders, currentShuffleOrder, windowIndex, startPosition, null)).sendToTarget()
        exoPlayer.OooOOo(playbackInfo, false, 4, 0, 1, false)

        // Apply the default audio attributes
        val audioAttributes = oo000.oooo00OO.oO0ooooo.oO0ooooo.oOoo00OO.oO00o0o0_2.OOOO0O0
        player.ooOoO0oO()
        if (!player.oo0OOoO) {
            if (!oo0o00Oo.oO0ooooo(player.o0OoOOO0, audioAttributes)) {
                player.o0OoOOO0 = audioAttributes
                player.OooOOo(1, 3, audioAttributes)
                player.oO00o0o0.oo00OooO(oo0o00Oo.oooo00OO(1))
                val analytics = player.O00000
                val eventTime = analytics.o000O0O0()
                val event = oo000.oooo00OO.oO0ooooo.oO0ooooo.Oo00oOo.oooo00OO_2(eventTime, audioAttributes)
                analytics.O00000.put(1016, eventTime)
                val listeners = analytics.o0000o0O
                listeners.o0000oO0(1016, event)
                listeners.oO0ooooo()
                for (audioListener in player.oo000_4) {
                    audioListener.ooOoo0oo()
                }
            }
            player.o0oo00o.oo00OooO(audioAttributes)
            val playWhenReady = player.OOO0OO()
            val playerCommand = player.o0oo00o.oooOOOO(playWhenReady, player.getPlaybackState())
            player.o0oOO(playWhenReady, playerCommand, oo0O0oO0.o0O0OOoO(playWhenReady, playerCommand))
        }
        player.OooOoO(true)
        player.ooOoO0oO()
        player.ooOoo0oo.setRepeatMode(1)
        player.prepare()
        fn(stateLiveData)
    }
    fun pause(){
        player.OooOoO(false)
        stateLiveData.setValue(PlayStateEvent(PlayState.PAUSE))
    }
}
