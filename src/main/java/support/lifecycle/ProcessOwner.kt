/*
 * Turns activity callbacks into one app-wide lifecycle by counting started and resumed activities.
 * attach, called with the Application, moves the lifecycle to CREATED and begins counting; repeat
 * calls are ignored. The lifecycle changes state only when a count crosses between zero and one.
 */
package support.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of the app's process: created once attached to the Application, started while
 * any activity is started, resumed while any is resumed.
 */
class ProcessOwner private constructor() : LifecycleOwner, Application.ActivityLifecycleCallbacks {
    val registry = LifecycleRegistry(this)
    private var started = 0
    private var resumed = 0
    private var attached = false

    override val lifecycle: Lifecycle
        get() = registry

    fun attach(application: Application) {
        if (attached) return
        attached = true
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the first started activity, taking the count from 0 to 1, raises ON_START; a second
        // one only changes the count.
        if (++started == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onActivityResumed(activity: Activity) {
        if (++resumed == 1) registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onActivityPaused(activity: Activity) {
        // The zero guard stops the count going negative when a pause arrives without a counted
        // resume, such as for an activity resumed before attach.
        if (resumed > 0 && --resumed == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        val instance: ProcessOwner by lazy { ProcessOwner() }
    }
}
