/*
 * A lazily created singleton. Its Config reads and writes one float in MMKV's default store, and
 * getSpeedLevel maps that float back to its index in SPEEDS.
 */
package lib.engine.core.app

import com.tencent.mmkv.MMKV

/** The app's speed setting: three levels (slow, normal, fast), each a speed factor, kept across runs. */
class AppEngine private constructor() {

    val config = Config()

    /** The level of the speed now set (normal when none was set). */
    fun getSpeedLevel(): Int {
        // The match is an exact float comparison. A stored 1.5 matches no level and reads as level
        // 1.
        val index = SPEEDS.indexOfFirst { it == config.getSpeed() }
        return if (index < 0) NORMAL else index
    }

    /**
     * Levels out of range are clamped: -1 gives 0.5 and 7 gives 2.
     */
    fun levelToSpeed(level: Int): Float = SPEEDS[level.coerceIn(0, SPEEDS.size - 1)]

    class Config {
        /**
         * Fetched on every access instead of being held in a field.
         */
        private val store get() = MMKV.defaultMMKV()

        fun getSpeed(): Float = store.decodeFloat(KEY_SPEED, SPEEDS[NORMAL])

        fun setSpeed(speed: Float) {
            store.encode(KEY_SPEED, speed)
        }
    }

    companion object {
        private const val KEY_SPEED = "app_engine_speed"
        private const val NORMAL = 1
        private val SPEEDS = floatArrayOf(0.5f, 1f, 2f)

        private val engine by lazy { AppEngine() }

        @JvmStatic
        fun getInstance(): AppEngine = engine
    }
}
