// Stand-in for AutoSize (me.jessyan.autosize.AutoSizeConfig, not on Maven Central): once an adapt
// listener is set, each activity created afterwards gets the density that maps the design width
// (in dp) onto the screen width, as the library does over DisplayMetrics.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.os.Bundle
import me.jessyan.autosize.external.ExternalAdaptManager

class AutoSizeConfig private constructor() {
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Fixed at 360 by 640 dp here, whereas the AutoSize library reads the design size from the
     * manifest's meta-data when it starts.
     */
    var designWidthInDp = 360
    var designHeightInDp = 640
    private var listener: onAdaptListener? = null
    private val externalAdaptManager = ExternalAdaptManager()
    private var registered = false

    fun setDesignWidthInDp(width: Int): AutoSizeConfig {
        designWidthInDp = width
        return this
    }

    fun getExternalAdaptManager(): ExternalAdaptManager = externalAdaptManager

    fun setOnAdaptListener(listener: onAdaptListener): AutoSizeConfig {
        this.listener = listener
        return this
    }

    /** Adapts each activity that the application creates from now on. */
    fun init(application: Application): AutoSizeConfig {
        if (registered) return this
        registered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) = adapt(activity)
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        return this
    }

    fun adapt(activity: Activity) {
        if (externalAdaptManager.isCancelAdapt(activity.javaClass)) return
        listener?.onAdaptBefore(activity, activity)
        val metrics = activity.resources.displayMetrics
        // Only the width is used here, while the library can also adapt on the height.
        val width = if (screenWidth > 0) screenWidth else metrics.widthPixels
        if (width > 0 && designWidthInDp > 0) {
            val density = width.toFloat() / designWidthInDp
            val scaled = density * (metrics.scaledDensity / metrics.density)
            metrics.density = density
            metrics.scaledDensity = scaled
            metrics.densityDpi = (density * 160).toInt()
        }
        listener?.onAdaptAfter(activity, activity)
    }

    companion object {
        private val shared by lazy { AutoSizeConfig() }

        @JvmStatic
        fun getInstance(): AutoSizeConfig = shared
    }
}
