/*
 * Wraps a Context and exposes the ARouter singleton as navigator, fetched on each read rather than
 * stored.
 */
package app.lib.core.base.route.context.wrapper

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** A context that routes from itself. */
class RouteContext(context: Context) : ContextWrapper(context) {
    val navigator: ARouter
        get() = ARouter.getInstance()
}
