/*
 * Passes a change to onThrottled at most once per 2000 ms and logs changes that arrive sooner.
 */
package app.storage.scan

import app.lock.help.HelpTracker
import app.util.codec.decryptBase64
import androidx.lifecycle.Observer

abstract class ThrottledObserver<T> : Observer<T> {

    @JvmField
    var lastUpdateTime: Long = 0L

    override fun onChanged(value: T) {
        // For example, with the last update at 10000, a change at 11500 has a gap of 1500 and is
        // only logged. The initial value of 0 lets the first change through.
        if (Math.abs(System.currentTimeMillis() - lastUpdateTime) >= 2000) {
            onThrottled(value)
            lastUpdateTime = System.currentTimeMillis()
        } else {
            HelpTracker.tracker.log(decryptBase64(byteArrayOf(), 112) + value)
        }
    }

    abstract fun onThrottled(value: T)
}
