/*
 * Routes an incoming link by its URI path. A path that splits into at least three segments is
 * matched against deep-link ad positions and forwarded with the position, the third segment and
 * the query. A shorter path is resolved to a route through an asynchronous lookup that runs a
 * callback. Every branch finishes the activity, including an empty path, an unmatched position and
 * an empty lookup result.
 */
package app.deeplink

import com.tz.gg.kits.deeplink.DeepLinkAd
import app.file.Logger
import app.base.framework.core.page.activity.ActivityCallback
import common.app.base.kit.ui.activity.route.Navigator
import app.base.framework.core.page.store.ObjectStore
import app.client.core.widget.store.StringStore
import app.routing.RouteBuilder
import common.util.codec.text.core.StringCipher
import support.text.StringDecoder

/**
 * 深度链接的Activity
 */
class DeepLinkActivity : ActivityCallback() {
    companion object {

    }

    override fun handleDeepLink() {
        val path = intent.data?.path
        val query = intent.data?.query
        // A null or empty path is logged as a warning and closes the activity without routing.
        if (path.isNullOrEmpty()) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 234)).warn(StringCipher.decrypt(byteArrayOf(), 66))
            finish()
            return
        }
        Logger.tag(StringDecoder.decode(byteArrayOf(), 234)).info(StringDecoder.decode(byteArrayOf(), 75) + path)
        val segments = path.split(StringDecoder.decode(byteArrayOf(), 183))
        if (segments.size >= 3) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 234)).info(StringCipher.decrypt(byteArrayOf(), 111) + segments[1] + StringDecoder.decode(byteArrayOf(), 7) + segments[2])
            // Only the first two DeepLinkAd entries are candidates. The first entry whose position
            // equals segments[1] is used, and segments[2] is forwarded with it.
            val deepLinkAd = DeepLinkAd.values().take(2).firstOrNull { it.position == segments[1] }
            if (deepLinkAd != null) {
                RouteBuilder.getInstance().build(StringDecoder.decode(byteArrayOf(), 225))
                    .withString(StringDecoder.decode(byteArrayOf(), 255), deepLinkAd.position)
                    .withString(StringCipher.decrypt(byteArrayOf(), 80), segments[2])
                    .withString(StringCipher.decrypt(byteArrayOf(), 205), query)
                    .navigation()
                finish()
                return
            }
            // A three-segment path whose position matches neither candidate is only logged before
            // finishing.
            Logger.tag(StringDecoder.decode(byteArrayOf(), 234)).info(StringDecoder.decode(byteArrayOf(), 136) + path)
            finish()
        } else {
            // Short paths are resolved to a route asynchronously
            StringStore.instance().lookup(path, query) { route ->
                if (route.isNotEmpty()) {
                    // Creates the shared store on first use, so the non-null put below cannot fail
                    // on a missing instance.
                    if (ObjectStore.instance == null) {
                        ObjectStore.instance = ObjectStore(null)
                    }
                    ObjectStore.instance!!
                        .put(StringCipher.decrypt(byteArrayOf(), 62), true)
                    val navigator = Navigator(this@DeepLinkActivity)
                    val postcard = navigator.router.build(route)
                    // The activity finishes before navigation. The postcard is then started with
                    // the navigator's base context, not with this activity.
                    finish()
                    postcard.navigation(navigator.baseContext)
                } else {
                    finish()
                }
            }
        }
    }
}
