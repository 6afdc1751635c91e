package app.kits.core.lock.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.util.Consumer
import app.android.Components
import app.client.core.ui.lock.LockTapListener
import lib.reactive.functions.ValueHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Passes the screen being turned off (the device locked) to the sink while started, and hands the
 * sink on to the lock-tap listener, which passes the taps that the SDK's router reports.
 */
class LockEventHub(private val sink: ValueHandler<String>) : ActionClickListener {
    override val started = AtomicBoolean(false)
    private var registered = false
    val tapListener = LockTapListener(Consumer { sink.accept(it) })

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action == Intent.ACTION_SCREEN_OFF) sink.accept(action)
        }
    }

    override fun onComplete() {
        tapListener.onComplete()
        if (registered) return
        started.set(false)
        Components.baseAppComponent.context.registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        registered = true
    }

    override fun stop() {
        tapListener.stop()
        if (!registered) return
        registered = false
        Components.baseAppComponent.context.unregisterReceiver(receiver)
    }
}
