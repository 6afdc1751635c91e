package com.appkit.core.main.time

/** When this process started (the time the holder was first asked, as early as the start-up asks). */
class StartTimeHolder private constructor() {
    private val startedAt = System.currentTimeMillis()

    fun value(): Any = startedAt

    companion object {
        private val shared by lazy { StartTimeHolder() }

        @JvmStatic
        fun getInstance(): StartTimeHolder = shared
    }
}
