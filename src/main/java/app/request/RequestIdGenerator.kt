/*
 * Hands out numeric request ids from one shared counter, storing each id as an extra on the given
 * Intent before returning it.
 */
package app.request

import android.content.Intent
import app.util.codec.decryptBase64
import support.common.util.delegate.LazyFactory
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object RequestIdGenerator {
    private val maxSize = 10
    private val queue = LinkedList<String>()
    private val pendingIds = HashSet<String>(32)

    /**
     * 起始值为当前毫秒数对65535取模
     */
    private val counter = LazyFactory.lazy {
        AtomicInteger((System.currentTimeMillis() % 65535).toInt())
    }

    fun attachRequestId(intent: Intent): String {
        // incrementAndGet keeps ids distinct across threads; a seed of 12345 makes the first id
        // "12346".
        val id = counter.value.incrementAndGet().toString()
        intent.putExtra(decryptBase64(byteArrayOf(), 16), id)
        return id
    }
}
