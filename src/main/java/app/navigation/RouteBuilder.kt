/*
 * Process-wide router start state: setup opens ARouter's log and debug mode and marks debug, init
 * starts ARouter at most once, and isDebug reports whether setup has run since the last reset.
 */
package app.navigation

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/** Starts the router (ARouter) once for the app; with the debug marker its log and debug mode are on. */
object RouteBuilder {
    @Volatile
    var initialized = false
        private set
    private var debug = false

    /** Drops the debug switches set before. */
    fun reset() {
        // Clears only the flag; ARouter's log and debug mode, once opened, are not switched off
        // here.
        debug = false
    }

    /** Turns on the router's log and debug mode; must come before [init]. */
    fun setup() {
        debug = true
        ARouter.openLog()
        ARouter.openDebug()
    }

    fun init(application: Application) {
        if (initialized) return
        ARouter.init(application)
        initialized = true
    }

    fun isDebug(): Boolean = debug
}
