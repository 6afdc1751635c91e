/*
 * Keeps a single lazily created instance for the whole process. Its context stays null until init
 * runs, so readers must come after that call.
 */
package base.common.kit.core

import android.app.Application
import android.content.Context

/** Holds the application context only, so the kits' helpers never keep an activity alive. */
class NoLeakCore private constructor() {
    var context: Context? = null
        private set

    fun init(application: Application) {
        // Keeps the application-wide context taken from the application, not the object passed in.
        context = application.applicationContext
    }

    companion object {
        private val holder by lazy { NoLeakCore() }

        @JvmStatic
        fun getInstance(): NoLeakCore = holder
    }
}
