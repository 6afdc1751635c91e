/*
 * Routing contract covering opening and launching intents, lifecycle hooks, listener registration,
 * and reporting id, version, settings and enabled state. DefaultRouter forwards each of these
 * methods to a resolved implementation.
 */
package app.routing.impl

import android.app.Activity
import android.content.Context
import android.content.Intent

interface Router {
    fun getId(): String?
    fun getSettings(): Config?
    fun open(context: Context, intent: Intent)
    fun reset()
    fun launch(activity: Context, intent: Intent)
    fun onPause()
    fun isEnabled(): Boolean
    fun preload()
    fun init2(context: Context)
    fun unregister(listener: KeyValueListener)
    fun register(listener: KeyValueListener)
    fun getVersion(): String?
    fun canHandle(activity: Activity): Boolean
}
