/*
 * Holds items in an unbounded concurrent queue that callers use directly through items.
 */
package app.util.pool

import app.util.codec.decryptBase64
import java.util.concurrent.ConcurrentLinkedQueue

class ObjectPool<T>() {
    @JvmField
    val items = ConcurrentLinkedQueue<T>()

    companion object {
        init {
            decryptBase64(byteArrayOf(), 126)
        }
    }
}
