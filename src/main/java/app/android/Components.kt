/*
 * Holds one application-wide component that must be assigned before its first read, or lateinit
 * access throws. Its many accessors all return the same Application under different names, plus
 * the object passed as sub and a shared Gson.
 */
package app.android

import android.app.Application
import android.content.Context

/**
 * The app's component holder: the Application and the start-up delegate that runs it.
 */
object Components {
    lateinit var baseAppComponent: BaseAppComponent

    class BaseAppComponent(val application: Application, private val sub: Any) {
        val context: Context
            get() = application

        fun application(): Application = application

        fun app(): Application = application

        fun context(): Context = application

        fun appContext(): Context = application

        fun getAppContext(): Context = application

        fun subComponent(): Any = sub

        fun gson(): com.google.gson.Gson = common.json.GsonHolder.gson()
    }
}
