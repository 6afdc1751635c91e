/*
 * Router that forwards every call to a delegate looked up through RouteLocator. When no delegate
 * is found it uses defaults: empty strings, false, Config.DEFAULT, no-ops, or a direct
 * startActivity for launch and open.
 */
package app.routing.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation2.RouteLocator
import app.util.codec.decryptBase64

object DefaultRouter : Router {
    /**
     * Reads delegate once, so the null check and the call use the same resolved instance.
     */
    override fun launch(context: Context, intent: Intent) {
        val router = delegate
        if (router != null) {
            router.launch(context, intent)
        } else {
            // No delegate registered: start the activity directly
            if (context !is Activity) {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity;
                // setFlags replaces any flags the intent already had.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun canHandle(activity: Activity): Boolean {
        val router = delegate
        // With a null delegate, `null == true` is false, so the result is false.
        return router?.canHandle(activity) == true
    }

    override fun getSettings(): Config {
        return delegate?.getSettings() ?: Config.DEFAULT
    }

    override fun getVersion(): String {
        return delegate?.getVersion() ?: ""
    }

    override fun register(listener: KeyValueListener) {
        delegate?.register(listener)
    }

    override fun init2(context: Context) {
        delegate?.init2(context)
    }

    override fun preload() {
        delegate?.preload()
    }

    override fun unregister(listener: KeyValueListener) {
        delegate?.unregister(listener)
    }

    override fun open(context: Context, intent: Intent) {
        val router = delegate
        if (router != null) {
            router.open(context, intent)
        } else {
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun reset() {
        delegate?.reset()
    }

    override fun onPause() {
        delegate?.onPause()
    }

    override fun getId(): String {
       return delegate?.getId() ?: ""
    }

    override fun isEnabled(): Boolean {
        val router = delegate
        return (if (router != null) router.isEnabled() else false)
    }

    /**
     * Not cached: RouteLocator.resolve runs again on every access.
     */
    val delegate: Router?
        get() = RouteLocator.resolve(decryptBase64(byteArrayOf(), 85)) as Router?
}
