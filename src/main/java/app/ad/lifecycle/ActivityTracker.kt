/*
 * Tracks activity lifecycle callbacks to remember the last stopped page and the last resumed page
 * that was not handed an ad, and tries to show an ad on the first qualifying resume after a start
 * screen. Resuming an IStart page re-arms the firstResume flag. The next page that is both a
 * FragmentActivity and an ActionClickListener consumes the flag and goes to handleFirstResume.
 * That method either shows an ad through AdManager, with AdStatusConsumer receiving its statuses,
 * or registers a listener when no ad is available. Destroy callbacks clear references that still
 * point at the destroyed page.
 */
package app.ad.lifecycle

import support.text.StringDecoder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.util.codec.text.cipher.StringCipher
import com.qq.e.base.IStart
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import app.cleaner.MessageLogger
import app.ui.base.page.action.ActionClickListener

/**
 * 激活跟踪器
 * 用于跟踪前台激活页面
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * 最近一次停止的页面
     */
    var stoppedActivityRef: SoftReference<Activity>? = null

    /**
     * 最近一次恢复且未直接展示广告的页面
     */
    var resumedActivityRef: SoftReference<Activity>? = null

    /**
     * 上次收到无广告通知的时间
     */
    var lastInteractionTime: Long = 0

    /**
     * 是否是第一次恢复
     */
    var firstResume: AtomicBoolean = AtomicBoolean(true)


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {

        // 启动页重置首次标记
        if (activity is IStart) {
            // Re-arms the flag so the next qualifying page gets the ad attempt; the start screen
            // itself is not recorded in either reference.
            firstResume.set(true)
            return
        }

        // 不是FragmentActivity不处理

        if (activity !is FragmentActivity || activity !is ActionClickListener) {
            // Pages lacking either type are only remembered as the resumed page, with no ad
            // attempt.
            resumedActivityRef = SoftReference<Activity>(activity)
            return
        }
        // compareAndSet lets exactly one resume consume the flag after each reset; concurrent or
        // later resumes take the else branch and are just recorded.
        if (firstResume.compareAndSet(true, false)) {
            // Cleared because this page goes straight to the ad attempt, so the field keeps only
            // pages that were not handed one.
            resumedActivityRef = null
            handleFirstResume(activity)
        } else {
            resumedActivityRef = SoftReference<Activity>(activity)
        }
    }

    /**
     * 尝试在页面上展示广告，没有可展示的广告时注册监听
     */
    fun handleFirstResume(activity: FragmentActivity) {
        MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 24),
            StringCipher.decrypt(byteArrayOf(), 200))
        val adManager = AdManager
        val adKey = StringDecoder.decode(byteArrayOf(), 186)
        // With no ad available, a listener is registered with a null second argument and nothing
        // is shown.
        if (!adManager.hasAd(adKey)) {
            MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 57))
            adManager.registerAdListener(StringDecoder.decode(byteArrayOf(), 165), null)
            return
        }

        // 展示广告，状态由AdStatusConsumer处理
        val showKey = StringCipher.decrypt(byteArrayOf(), 180)
        AdManager.showAd(activity, showKey, AdStatusConsumer)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // A SoftReference lets the page be collected, so readers must expect get() to return null.
        stoppedActivityRef = SoftReference<Activity>(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the reference still holds this page, so a newer page recorded
        // afterwards is kept.
        if (resumedActivityRef?.get() == activity) {
            resumedActivityRef = null
        }
        if (stoppedActivityRef?.get() == activity) {
            stoppedActivityRef = null
        }
    }

    companion object {
        /**
         * 跟踪器单例
         */
        val trackerProvider: Lazy<ActivityTracker> = lazy { ActivityTracker() }

        init {
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), 176)
            StringCipher.decrypt(byteArrayOf(), 164)
        }
    }
}
