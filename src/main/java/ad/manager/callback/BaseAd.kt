/*
 * Holds the shared state of one ad: its creation time, its current AdStatus and a set of atomic
 * lifecycle flags. Every status change goes through dispatchStatus, which runs the event on the
 * main thread. It does this directly when the caller is already there, and otherwise by posting to
 * a main-looper Handler. dispatch and loadAd lead to updateStatus, which by default only stores
 * the status.
 */
package ad.manager.callback

import android.os.Handler
import android.os.Looper
import app.util.codec.decryptBase64
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseAd : TimeoutCallback() {

    companion object {
        init {
            // Runs the decoder once when the class is loaded
            decryptBase64(byteArrayOf(), 179)
        }
    }

    /**
     * Bound to the main looper so that events posted from worker threads run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val createTime = System.currentTimeMillis()

    /**
     * Starts as NORMAL, and the default updateStatus is the only code here that changes it.
     */
    var status = AdStatus.NORMAL

    fun isClosed(): Boolean {
        return closedFlag.get()
    }

    /**
     * AtomicBoolean makes each flag readable and settable from any thread. The val flags stay
     * fixed for the object's whole life, while the var ones below can be replaced with new
     * instances.
     */
    val loadedFlag = AtomicBoolean(false)
    val loadingFlag = AtomicBoolean(false)
    val closedFlag = AtomicBoolean(false)
    val destroyedFlag = AtomicBoolean(false)

    var shownFlag = AtomicBoolean(false)
    var rewardedFlag = AtomicBoolean(false)
    var clickedFlag = AtomicBoolean(false)
    var exposedFlag = AtomicBoolean(false)
    var failedFlag = AtomicBoolean(false)

    fun dispatchStatus(status: AdStatus, msg: String = "") {
        val event = AdStatusDispatcher(status, this@BaseAd, msg)
        // Running inline on the main thread keeps the event in call order. Any other thread posts
        // it, so it runs later on the main loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.accept(true)
        } else {
            mainHandler.post(SuccessNotifier(event))
        }
    }

    open fun updateStatus(status: AdStatus, msg: String) {
        this.status = status
    }

    open fun notifyStatus(status: AdStatus, msg: String = "") = dispatchStatus(status, msg)

    /**
     * Forwards to loadAd, so subclasses that override loadAd also change where dispatch leads.
     */
    fun dispatch(status: AdStatus, msg: String) = loadAd(status, msg)

    /** 状态的最终去处 */
    open fun loadAd(status: AdStatus, data: String) = updateStatus(status, data)

    /**
     * Wall-clock difference from construction; for example, created at 1000 ms and called at 3500
     * ms, it returns 2500.
     */
    fun elapsedTime(): Long {
        return System.currentTimeMillis() - createTime
    }

}
