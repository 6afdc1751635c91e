/*
 * Tracks live activities and the foreground or background state through lifecycle callbacks, and
 * can finish the tracked activities on demand. register must run first so the create and destroy
 * callbacks fill the weak map that finishActivities reads. Weak keys let collected activities drop
 * out even without a destroy callback. The started and stopped callbacks keep a count of started
 * activities: isBackground becomes true when it reaches zero and false on the next resume.
 */
package app.startup3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import OOO0OO.oOoo0oo0.o0oo00o_2
import app.base.logging.core.impl.output.Logger
import app.sdk.ad.compat.AdSdkState
import app.util.codec.decryptBase64
import support.common.util.delegate.LazyFactory

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Shared instance, created on first access through instance.
         */
        private val instanceLazy = LazyFactory.lazy {
            ActivityTracker()
        }
        val instance: ActivityTracker
            get() = instanceLazy.value
    }

    private val flagLazy = LazyFactory.lazy {
        AdSdkState.onlyLazyOnUiThread()
    }

    private var startedCount = 0
    private var isBackground = false

    private val activityNames = WeakHashMap<Activity, String>(16)

    /**
     * finish已记录的Activity；forceAll为false时，广告SDK的Activity仅在实现IOutApp时finish
     */
    fun finishActivities(forceAll: Boolean = false) {
        val activities = activityNames.keys
        Logger.get(o0oo00o_2.ooOO00o0(byteArrayOf(), 120))
            .log(decryptBase64(byteArrayOf(), 119) + activities.size)
        if (activities.isEmpty()) {
            return
        }

        /**
         * 复制一份副本再遍历
         */
        val snapshot = activities.toList()
        // Iterating a copy keeps removals by onActivityDestroyed from disturbing the loop.
        for (activity in snapshot) {
            var enableFinish = true
            // Without forceAll, an IBase activity is finished only if it is also IOutApp; every
            // other activity is finished.
            if (!forceAll && activity is IBase) {
                enableFinish = (activity is IOutApp)
            }

            if (enableFinish) {
                Logger.get(o0oo00o_2.ooOO00o0(byteArrayOf(), 115))
                    .info(o0oo00o_2.ooOO00o0(byteArrayOf(), 238) + activity::class.java.name)
                activity.finish()
                // Zero animation ids suppress the exit transition of the finished activity.
                activity.overridePendingTransition(0, 0)
            }
        }

        // Blocks the calling thread for 500 ms when the SDK state asks for it; an interrupt ends
        // the wait early and is swallowed.
        if (AdSdkState.shouldDelayAfterFinish()) {
            Logger.get(o0oo00o_2.ooOO00o0(byteArrayOf(), 24)).log(decryptBase64(byteArrayOf(), 81))
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                //ignore
            }
        }
    }

    /**
     * 先反注册再注册，避免重复注册回调
     */
    fun register(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the keys of this map are read; the stored simple name is not used in this class.
        activityNames[activity] = activity::class.java.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (isBackground) {
            isBackground = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++;
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--;
        // Example: two activities started, then both stopped, take the count 2, 1, 0, and only at
        // 0 is background set.
        if(!isBackground && startedCount == 0){
            isBackground = true
        }
    }
}
