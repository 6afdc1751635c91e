/*
 * Maps a job name to a Runnable; null means the name is unknown.
 */
package support.jobs

/** Makes a job from its name, or null when it knows none. */
interface JobFactory {
    fun create(name: String): Runnable?
}
