/*
 * Declares a single suspending step, run by whichever runner orders the steps.
 */
package app.base.step

/** One step of a step runner: it runs once its turn comes. */
interface AdItem {
    suspend fun run()
}
