/*
 * Funnels ad requests to the shared AdLoader instance and starts AdActivity for full-screen ads.
 * showAd and launchAd both end in startAd with force set, so they skip the cache check. showAd
 * wraps its status-only callback in WrappedCallback, and startAd always wraps the callback in
 * AdLaunchCallback before handing it to the activity. Banner loading and preload turn loader
 * statuses into LoadResult values, with code 0 for success and 1 for failure.
 */
package app.ads

import android.content.Context
import ad.config.AdLoader
import ad.config.model.AdResult
import app.ad.filter.model.AdRequest
import app.catalog.model.Action
import app.welteren.startup.Activatable
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import util.text.StringDecoder

object AdManager {
    /**
     * With a callback the request goes through contains, so the callback hears the outcome;
     * without one it falls back to isAdReady, the same call prefetch makes.
     */
    fun registerAdListener(adId: String, callback: Action<AdResult<AdRequest>>?) {
        val adLoader = AdLoader.instance
        if (callback != null) adLoader.contains(adId, callback)
        else adLoader.isAdReady(adId)
    }

    fun hasAd(adId: String): Boolean = AdLoader.instance.hasAd(adId)

    fun showAd(context: Context, adId: String, callback: Action<AdStatus>?): Boolean =
        launchAdWithCallback(context, AdActivity.AdParams(adId), true, callback)

    fun launchAd(context: Context, adId: String, callback: Action<AdResult<AdRequest>>?): Boolean =
        launchAdInternal(context, adId, true, callback)

    fun launchAdInternal(
        context: Context,
        adId: String,
        force: Boolean,
        callback: Action<AdResult<AdRequest>>?
    ): Boolean = startAd(context, AdActivity.AdParams(adId), force, callback)

    fun launchAdWithCallback(
        context: Context,
        params: AdActivity.AdParams,
        force: Boolean,
        callback: Action<AdStatus>?
    ): Boolean = startAd(context, params, force, WrappedCallback(callback))

    /**
     * Adapts a status-only listener to the full result type by passing on just t.status; the
     * request is dropped, and with a null callback results go nowhere.
     */
    private class WrappedCallback(private val callback: Action<AdStatus>?) :
        Action<AdResult<AdRequest>> {
        override fun accept(t: AdResult<AdRequest>) {
            if (callback != null) callback.accept(t.status)
        }
    }

    class AdLaunchCallback(
        val context: Context,
        val callback: Action<AdResult<AdRequest>>?
    ) : Action<AdResult<AdRequest>> {
        /**
         * Forwards the result first, so the caller sees it before the hosting Activatable context
         * is deactivated.
         */
        override fun accept(t: AdResult<AdRequest>) {
            if (callback != null) callback.accept(t)
            // status ordinal 4: mark the hosting activity inactive
            if (t.status.ordinal == 4 && context is Activatable) context.isActive = false
        }
    }

    fun startAd(
        context: Context,
        params: AdActivity.AdParams,
        force: Boolean,
        callback: Action<AdResult<AdRequest>>?
    ): Boolean {
        // Only a call with force false checks the cache. For example, launchAdInternal(ctx, id,
        // false, cb) with no cached ad for id reports ERROR to cb at once and returns false
        // without starting the activity.
        if (!force && !AdLoader.instance.hasAd(params.url)) {
            callback?.accept(
                AdResult(
                    AdRequest(params.url),
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 140)
                )
            )
            return false
        }
        AdActivity.startActivity(context, params, AdLaunchCallback(context, callback))
        return true
    }

    /**
     * Returns the object itself so Java callers can reach it through a static method.
     */
    @JvmStatic
    fun get(): AdManager = this

    /** Loads the banner [adId] into [container]; its end goes to [loadCallback], its states to [showCallback]. */
    fun loadBanner(
        adId: String,
        container: app.ads.sdk.load.manager.AdContainer,
        activity: androidx.fragment.app.FragmentActivity,
        loadCallback: Action<app.ads.sdk.result.LoadResult<Boolean>>?,
        showCallback: Action<AdStatus>?
    ) {
        // showCallback gets every status before loadCallback does; only success, ERROR and
        // AD_LOAD_FAIL produce a LoadResult, and other statuses reach showCallback alone.
        AdLoader.instance.loadBannerView(adId, container.view, activity) { result ->
            showCallback?.accept(result.status)
            when (result.status) {
                AdStatus.LOAD_SUCCESS -> loadCallback?.accept(app.ads.sdk.result.LoadResult(0, null, true))
                AdStatus.ERROR, AdStatus.AD_LOAD_FAIL ->
                    loadCallback?.accept(app.ads.sdk.result.LoadResult(1, result.toString(), false))
                else -> {}
            }
        }
    }

    /** Asks whether [adId] is cached (loading it when not) and tells [callback] how it ended. */
    fun preload(adId: String, callback: Action<app.ads.sdk.result.LoadResult<Boolean>>) {
        AdLoader.instance.contains(adId) { result ->
            when (result.status) {
                AdStatus.LOAD_SUCCESS -> callback.accept(app.ads.sdk.result.LoadResult(0, null, true))
                AdStatus.ERROR, AdStatus.AD_LOAD_FAIL ->
                    callback.accept(app.ads.sdk.result.LoadResult(1, result.toString(), false))
                else -> {}
            }
        }
    }

    fun prefetch(adId: String) {
        AdLoader.instance.isAdReady(adId)
    }
}
