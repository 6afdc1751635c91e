/*
 * Each ON_RESUME event sets enabled to a computed Boolean. If the first MMKV long check passes,
 * registry entry 4 decides. Otherwise, if a second check passes, entry 5 decides, but only after a
 * Fibonacci-minute gap since it last ran. Every other case yields false. shownCount and
 * lastShownTime carry that backoff from one resume to the next.
 */
package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import app.file.Logger
import app.data.storage.MmkvStore
import app.guide.registry.TypeRegistry
import androidx.lifecycle.LifecycleEventObserver
import app.ui.listener.Fibonacci
import app.util.codec.decryptBase64
import androidx.lifecycle.LifecycleOwner
import base.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ResumeObserver : LifecycleEventObserver {
    /**
     * Counts the passes of the gap check, and picks the Fibonacci term used for the next interval.
     */
    @JvmField
    var shownCount = 0
    /**
     * Wall-clock milliseconds of the last passing gap check, 0 until the first one.
     */
    @JvmField
    var lastShownTime = 0L
    /**
     * Latest decision from onStateChanged, false before any resume.
     */
    @JvmField
    val enabled = AtomicBoolean(false)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // A missing key decodes to the default 0 and passes this at-most-1000 test, while a
            // missing registry entry or value yields false.
            val activated = if (MmkvStore.instance.mmkv.decodeLong(decryptBase64(byteArrayOf(), 88), 0) <= 1000) {
                Logger.d(decryptBase64(byteArrayOf(), 58), decryptBase64(byteArrayOf(), 155))
                TypeRegistry.instance.typeMap[4]?.value?.invoke() ?:
                false
            } else if (MmkvStore.instance.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 60), 0) <= 1000) {
                Logger.d(decryptBase64(byteArrayOf(), 82),
                    StringDecoder.decode(byteArrayOf(), 167) + shownCount + decryptBase64(byteArrayOf(), 133) + lastShownTime)
                val curTime = System.currentTimeMillis()
                val multi = Fibonacci.getFibo(shownCount)
                val interval = multi * 60 * 1000
                Logger.d(StringDecoder.decode(byteArrayOf(), 53),
                    StringDecoder.decode(byteArrayOf(), 179) + (curTime - shownCount) + StringDecoder.decode(byteArrayOf(), 196) + interval)
                // With shownCount 0 the interval is 0, so the check passes; with shownCount 3, fib
                // 2 requires 120000 ms.
                if (curTime - lastShownTime >= interval) {
                    shownCount ++
                    lastShownTime = curTime
                    TypeRegistry.instance.typeMap[5]?.value?.invoke() ?:
                    false
                } else {
                    false
                }
            } else {
                false
            }
            Logger.d(decryptBase64(byteArrayOf(), 172), StringDecoder.decode(byteArrayOf(), 199) + activated)
            enabled.set(activated)
        }
    }

    companion object {
        init {
            decryptBase64(byteArrayOf(), 203)
        }
    }
}
