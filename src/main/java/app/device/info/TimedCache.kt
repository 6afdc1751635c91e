/*
 * Holders must set updatedAt themselves: a fresh value with updatedAt still 0 reads as null. A
 * value exactly maxAge old is still returned.
 */
package app.device.info

/**
 * A value kept for [maxAge] milliseconds after it was stored; older values read as null.
 */
class TimedCache<T>(private val maxAge: Long) {
    @Volatile
    var value: T? = null

    @Volatile
    var updatedAt: Long = 0L

    fun get(): T? {
        if (System.currentTimeMillis() - updatedAt > maxAge) {
            return null
        }
        return value
    }
}
