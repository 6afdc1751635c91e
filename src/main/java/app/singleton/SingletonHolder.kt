/*
 * Keeps one lazily built holder, so every caller of getInstance().instance gets the same
 * scheduler.
 */
package app.singleton

/**
 * Holds the one [DndScheduler] of the app.
 */
class SingletonHolder private constructor() {

    val instance: DndScheduler = DndScheduler()

    companion object {
        private val holder by lazy { SingletonHolder() }

        @JvmStatic
        fun getInstance(): SingletonHolder = holder
    }
}
