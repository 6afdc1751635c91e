/*
 * Captures a route builder and a context from the given activity at construction, for later route
 * calls.
 */
package common.app.base.kit.ui.activity.route

import android.app.Activity
import android.content.Context
import app.routing.RouteBuilder

/** Opens routes on behalf of an activity, with the activity's base context. */
class Navigator(activity: Activity) {
    val router: RouteBuilder = RouteBuilder.getInstance()
    /**
     * Falls back to the application context when the activity's base context is still null.
     */
    val baseContext: Context = activity.baseContext ?: activity.applicationContext
}
