/*
 * Gives subclasses one cancellable countdown. startTimer launches a coroutine on the main
 * dispatcher that waits the given milliseconds and then calls onTimeout, and cancelTimer stops it.
 * Only one job reference is held, so each startTimer replaces any earlier countdown.
 */
package ad.manager.callback

import ad.config.CacheSettings
import app.codec.StringDecoder
import app.logging2.log
import app.util.codec.decodeText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class TimeoutCallback {

    private var job: Job? = null

    /**
     * 开始倒计时
     * @param timeout 指定超时时长，如果为0则不启用计时控制
     */
    fun startTimer(timeout: Long) {
        CacheSettings.log(decodeText(byteArrayOf(), 183), decodeText(byteArrayOf(), 170) + timeout)

        // 取消先前可能存在的计时任务
        job?.cancel()

        // A zero or negative timeout leaves no job running, so onTimeout is not called. Any
        // earlier job has already been cancelled above.
        if (timeout <= 0) {
            return
        }

        job = GlobalScope.launch(Dispatchers.Main) {
            delay(timeout)
            CacheSettings.log(StringDecoder.decode(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 31))
            // Because the coroutine uses Dispatchers.Main, the subclass's onTimeout executes on
            // the main thread.
            onTimeout()
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelTimer() {
        // Returns early when no countdown is held, so repeated calls neither log nor cancel
        // anything until startTimer sets a new job.
        if (job == null) return
        CacheSettings.log(decodeText(byteArrayOf(), 218), decodeText(byteArrayOf(), 173))
        job?.cancel()
        job = null
    }

    /**
     * 子类应该重写此方法来完成超时时的动作
     */
    abstract fun onTimeout()

    private companion object {
        init {
            // 类加载时解码一次字符串，结果未使用
            StringDecoder.decode(byteArrayOf(), 189)
        }
    }
}
