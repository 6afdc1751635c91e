/*
 * Reads the clock once, when the first getInstance call builds the lazy single instance. Every
 * later call returns that instance and the same boxed value.
 */
package com.appkit.core.main.time

/** The time (ms) at which the app process first asked for its start time. */
class StartTimeHolder private constructor() {
    private val startTime: Long = System.currentTimeMillis()

    fun value(): Any = startTime

    companion object {
        private val holder by lazy { StartTimeHolder() }

        @JvmStatic
        fun getInstance(): StartTimeHolder = holder
    }
}
