/*
 * Maps a popup's ad request onto the ad page's parameters and starts that page.
 */
package app.ads.common.core.launch

import android.app.Activity
import app.ads.AdManager
import app.catalog.model.Action
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Shows a full-screen ad of a scene popup through the ad page. */
object AdLauncher {
    @JvmStatic
    fun show(activity: Activity, request: AdActivity.Request, force: Boolean, callback: Action<AdStatus>?): Boolean {
        // The name, the source as tag and the trigger as label are copied; force and callback,
        // which may be null, pass through, and the result is AdManager's.
        val params = AdActivity.AdParams(request.adName)
        params.tag = request.source
        params.label = request.trigger
        return AdManager.launchAdWithCallback(activity, params, force, callback)
    }
}
