/*
 * Keeps each callback once and runs a consumer over all of them. Both adding and iterating lock on
 * the same map, so they never run at the same time.
 */
package app.routing.handlers

import android.util.ArrayMap
import java.util.function.Consumer

class CallbackRegistry<CB> {
    // Callbacks keyed by their hash code, so the same callback is stored only once
    private val items = ArrayMap<Int, CB>()
    fun add(o: CB) {
        synchronized(items) {
            val i = o.hashCode()
            if (!items.containsKey(i))
                items[i] = o
        }
    }

    fun forEach(delegate: Consumer<CB>) {
        synchronized(items) {
            for (index in 0 until items.size) {
                val item = items.valueAt(index)
                try {
                    // An exception from one callback is printed and skipped, so the remaining
                    // callbacks still run.
                    delegate.accept(item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
