/*
 * Pool limits for CountLimitRecorder: at most 50 shows a day, at least 60 seconds apart.
 */
package app.deeplink2

/** Limits of the scene pool: shows a day and seconds between two. */
class PoolConfig : CountLimitRecorder.BaseConfig() {
    override val key: String get() = "pool"
    override val dailyLimit: Int get() = 50
    override val intervalSeconds: Long get() = 60L
}
