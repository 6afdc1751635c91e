/*
 * Reacts to a Boolean ad-availability value using the shared ActivityTracker's page references. On
 * true, it takes the last resumed page and rejects it when it is missing, not a FragmentActivity,
 * an AdActivity, an IStart, not an IBase, or an IOutApp, or when too little time has passed since
 * the last false. Otherwise it passes the page to handleFirstResume. On false, it stamps
 * lastInteractionTime and, for a stopped IBase page that is not IOutApp, queries AdLoader for
 * readiness.
 */
package app.ad.lifecycle

import androidx.lifecycle.Observer
import support.text.StringDecoder
import androidx.fragment.app.FragmentActivity
import app.util.codec.text.cipher.StringCipher
import com.vellafen.api.biz.ad.AdActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import app.cleaner.MessageLogger
import ad.config.AdLoader

/**
 * 广告可用状态监听器
 *
 * @property tracker 激活跟踪器
 */
class BooleanResultCallback<T>(val tracker: ActivityTracker) : Observer<T> {

    /**
     * 有广告时尝试在前台页面展示广告；
     * 没有广告时记录时间，并检查最近停止的页面
     */
    override fun onChanged(value: T) {
        // Unchecked cast: a non-Boolean value throws ClassCastException, and a null value passes
        // the cast but throws at the !! below.
        val isHasAd = value as Boolean?

        MessageLogger.logEntry(StringCipher.decrypt(byteArrayOf(), 121),
            StringDecoder.decode(byteArrayOf(), 9) + isHasAd)
        if (isHasAd!!) {
            // Null when the soft reference was cleared, never set, or reset because that page
            // already went to handleFirstResume.
            val foregroundActivity = tracker.resumedActivityRef?.get()
            if (foregroundActivity == null) {
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 196),
                    StringCipher.decrypt(byteArrayOf(), 61))
                return
            }
            if (foregroundActivity !is FragmentActivity) {
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 52), StringCipher.decrypt(byteArrayOf(), 172))
                return
            }
            // 判断是不是显示广告的页面
            var isAdShowActivity = false
            // Leaves isAdShowActivity false, so an ad page ends at the no-show log below.
            if (foregroundActivity is AdActivity) {
                // 广告页本身不展示
            } else if (foregroundActivity is IStart) {
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 122),
                    StringCipher.decrypt(byteArrayOf(), 212))
            } else if (foregroundActivity !is IBase) {
                MessageLogger.logEntry(StringCipher.decrypt(byteArrayOf(), 119),
                    StringDecoder.decode(byteArrayOf(), 16))
            } else if (foregroundActivity is IOutApp) {
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 254),
                    StringDecoder.decode(byteArrayOf(), 165))
            } else if (System.currentTimeMillis() - tracker.lastInteractionTime > 10) {
                isAdShowActivity = true
            } else {
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 115), StringCipher.decrypt(byteArrayOf(), 52))
            }
            if (!isAdShowActivity) { // 当前页面不展示广告
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 209),
                    StringCipher.decrypt(byteArrayOf(), 201))
                return
            }
            // handleFirstResume checks hasAd again and may register a listener instead of showing
            // an ad.
            tracker.handleFirstResume(foregroundActivity)
        } else {

            // Stamped before the checks below, so it updates even when they return early. The true
            // branch's 10 ms comparison reads this value.
            tracker.lastInteractionTime = System.currentTimeMillis()
            val activity = tracker.stoppedActivityRef?.get()
            // A null reference also fails the is IBase check, so a cleared or never-set stopped
            // page returns here.
            if (activity !is IBase) {
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 39))
                return
            }
            if (activity is IOutApp) {
                MessageLogger.logEntry(StringDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 7))
                return
            }

            val adKey = StringCipher.decrypt(byteArrayOf(), 15)
            // The result is discarded; only side effects of isAdReady, if any, matter here.
            AdLoader.instance.isAdReady(adKey)
        }
    }
}
