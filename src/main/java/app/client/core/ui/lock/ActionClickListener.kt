package app.client.core.ui.lock

import app.navigation2.Callback
import androidx.core.util.Consumer
import java.util.concurrent.atomic.AtomicBoolean

abstract class ActionClickListener(val callback: Consumer<String>) : Callback,
    Runnable {

    val started = AtomicBoolean(true)

    override fun onComplete() {
        if (started.compareAndSet(true, false)) {
            run()
        }
    }

    open fun emit(event: String) {
        callback.accept(event)
    }

    open fun stop() {}
}
