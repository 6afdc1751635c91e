package app.kits.core.lock.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.android.Components
import lib.reactive.functions.ValueHandler
import java.util.concurrent.atomic.AtomicBoolean

/** Passes the screen being turned off (the device locked) to the sink while started. */
class LockEventHub(private val sink: ValueHandler<String>) : ActionClickListener {
    override val started = AtomicBoolean(false)
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action == Intent.ACTION_SCREEN_OFF) sink.accept(action)
        }
    }

    override fun onComplete() {
        if (registered) return
        started.set(false)
        Components.baseAppComponent.context.registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        registered = true
    }

    override fun stop() {
        if (!registered) return
        registered = false
        Components.baseAppComponent.context.unregisterReceiver(receiver)
    }
}
