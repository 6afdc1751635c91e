/*
 * Wraps a cached native ad (the object returned by NativeDataCache for an ADParam) as an AdInfo
 * that the host layout can render, and reports its display and release back to the ADParam.
 * createAdapter builds the AdInfo once and reuses it through a soft reference. onLayoutReady fires
 * the show callbacks a single time. release clears the cached data and sets the final status of
 * the ADParam.
 */
package ad.events

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer

import app.cache.file.AppContext
import app.ad.config.core.logging.info
import ad.config.CacheSettings
import ad.config.model.AdInfo
import app.ad.filter.model.FilterRule
import ad.cache.entry.AdCache
import ad.manager.callback.AdInstance
import app.ad.view.AdViewLoader
import app.ad.config.helper.AdSourceHelper
import app.ui.image.UrlImageView
import ad.listener.AdManagerHelper
import app.manager.ads.core.NativeDataCache
import app.util.codec.cipher.text.decryptBase64
import app.util.strings.builder.ext.appendDecoded
import app.util.strings.builder.ext.appendDecodedInt

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vimedia.ad.common.ADParam

import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import support.codec.StringDecoder
import androidx.lifecycle.LifecycleOwner
import support.media.widget.MediaPlayerView

class NativeAdImpl(
    private val filterRule: FilterRule,
    val adParam: ADParam
) : AdViewLoader() {
    override val type: String
        get() = adParam.type
    private val adId = adParam.id
    val ecpm = adParam.ecpm
    /**
     * Set by the first onLayoutReady call and read by release to pick between the closed and
     * unlocked status.
     */
    private val shown = AtomicBoolean()
    /**
     * Soft, so the built AdInfo and its views can be reclaimed under memory pressure;
     * createAdapter then rebuilds it.
     */
    private var infoRef: SoftReference<AdInfo>? = null
    /**
     * Log tag made of a decoded prefix, the filter rule key and a closing bracket.
     */
    private val tag = decryptBase64(byteArrayOf(), 122) + filterRule.key + ']'

    override fun createAdapter(
        context: Context,
        placement: String,
        lifecycleOwner: LifecycleOwner?,
        listener: AdInstance?
    ): AdInfo {
        // Repeated calls return the same AdInfo, with the same views and listeners, until release
        // clears it or the GC drops it.
        infoRef?.get()?.let { return it }
        AdManagerHelper.getInstance()
        // Throws when the cache has no native data for this ADParam, so callers must handle a
        // failed build.
        val ad = NativeDataCache.getInstance()
            .getNativeData(adParam)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 22))

        with(adParam) {
            // Side effect: the placement passed by the latest successful build is written into the
            // shared ADParam.
            positionName = placement
        }
        val adId = adParam.id
        val title = ad.ooOoo0oo() ?: ""
        val content = ad.o0000oO0() ?: ""
        val button = ad.oO0ooooo() ?: decryptBase64(byteArrayOf(), 92)
        // The main image is a random entry of the image list, falling back to the icon and then to
        // an empty string. imgUrl1 prefers the icon instead.
        val imgUrl = ad.mImageList?.randomOrNull() ?: ad.mIconUrl ?: ""
        val imgUrl1 = ad.mIconUrl ?: imgUrl
        val logo = ad.mLogoBitmap

        // Render type of the native data mapped to the layout type of AdInfo; 3 is a video
        val type = when (ad.renderType) {
            decryptBase64(byteArrayOf(), 22) -> {
                1
            }

            decryptBase64(byteArrayOf(), 87) -> {
                3
            }

            StringDecoder.decode(byteArrayOf(), 158) -> {
                2
            }

            else -> {
                4
            }
        }

        // Used only when the native data supplies no view of its own.
        val view: View = ad.oo00OooO() ?: run {
            info(
                CacheSettings,
                tag, StringDecoder.decode(byteArrayOf(), 217)
            )
            if (type != 3) {
                UrlImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageUrl(imgUrl)
                }
            } else {
                val uStrMediaPlayerView = MediaPlayerView(context)
                val metaItem = MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                    .build()
                val videoItem = UriMediaItem.Builder(Uri.parse(imgUrl))
                    .setMetadata(metaItem)
                    .build()

                val player = MediaPlayer(context)
                uStrMediaPlayerView.setPlayer(player)
                player.setMediaItem(videoItem)
                // Playback starts only after prepare completes, and the listener runs on a new
                // single-thread executor.
                player.prepare().addListener({ player.play() }, Executors.newSingleThreadExecutor())
                // Without a lifecycle owner, no observer is attached to the player.
                lifecycleOwner?.lifecycle?.addObserver(MediaObserver(player))
                uStrMediaPlayerView
            }
        }
        val manufacturer = AdSourceHelper.parseAdSource(adParam.platformName)
        val adSourceName = adParam.extraMap?.get(StringDecoder.decode(byteArrayOf(), 77)) ?: ""
        val adSource = AdSourceHelper.parseAdSource(adSourceName)

        val builder = StringBuilder()
        appendDecoded(byteArrayOf(), 5, builder, adSourceName)
        info(
            CacheSettings,
            tag,
            builder.append(decryptBase64(byteArrayOf(), 34)).append(adSource)
                .append(decryptBase64(byteArrayOf(), 229)).append(manufacturer).toString()
        )

        // MTG views are placed inside a RelativeLayout
        val adView = if (manufacturer == AdSource.MTG || adSource == AdSource.MTG) {
            RelativeLayout(AppContext.context).apply {
                (view.parent as? ViewGroup)?.removeAllViews()
                addView(
                    view,
                )
            }
        } else {
            view
        }

        val adInfo = AdInfo(
            adId,
            title,
            content,
            adView,
            type,
            ad.mImageList,
            button,
            imgUrl1,
            logo
        )

        // A missing or non-numeric value becomes 0, which yields 0 pixels below.
        val displayCount = (adParam.params[StringDecoder.decode(byteArrayOf(), 134)] as String?)
            ?.toFloatOrNull() ?: 0f
        val sortOrder = (adParam.params[StringDecoder.decode(byteArrayOf(), 47)] as String?)
            ?.toFloatOrNull() ?: 0f

        // Converts dp to pixels with rounding, using the system display density. For example,
        // density 2.75 and value 10 give 27.5 + 0.5 = 28.0, which becomes 28.
        adInfo.displayCount = (Resources.getSystem().displayMetrics.density * displayCount + 0.5F).toInt()
        adInfo.sortOrder = (Resources.getSystem().displayMetrics.density * sortOrder + 0.5F).toInt()

        val builder1 = StringBuilder()
        appendDecodedInt(byteArrayOf(), 180, builder1, type)
        info(
            CacheSettings,
            tag,
            builder1.append(decryptBase64(byteArrayOf(), 219)).append(displayCount)
                .append(decryptBase64(byteArrayOf(), 83)).append(sortOrder).toString()
        )

        adInfo.childViews = NativeAdRenderer(ad)
        adInfo.clickListener = NativeAdClickListener(listener)
        infoRef = SoftReference(adInfo)
        return adInfo
    }

    override fun onLayoutReady(): Boolean {
        // compareAndSet makes the show callbacks fire only once, even when the layout reports
        // ready again or from several threads.
        if (shown.compareAndSet(false, true)) {
            info(CacheSettings, tag, decryptBase64(byteArrayOf(), 83))
            adParam.run {
                onSelfShow()
                onADShow()
            }

            // Once shown, this ad is taken out of the cache list for its placement so it is not
            // handed out again.
            AdCache.instance.entriesByPlacement[filterRule.value]?.let {
                if (it.isNotEmpty()) it.remove(this)
            }
        }
        // Returns true whether or not this call was the first.
        return true
    }

    fun release() {
        viewRef = null
        AdManagerHelper.getInstance().nativeDataMap.put(adParam.id, null)
        // For ad types that are not cached, the method stops here, so infoRef is kept and the
        // ADParam status is left unchanged.
        if (!AdSourceHelper.isAdCached(filterRule.type)) return
        infoRef = null
        info(
            CacheSettings,
            tag, StringDecoder.decode(byteArrayOf(), 210) + shown.get()
        )
        // A shown ad is marked closed; one that was never shown gets lock status 0.
        if (shown.get()) {
            adParam.setStatusClosed()
        } else {
            adParam.setLockStatus(0)
        }
    }
}
