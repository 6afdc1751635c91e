/*
 * Every setting is fixed at construction. Only cancelled changes, and it is volatile, so a flag
 * set on one thread is seen by the thread running the task.
 */
package lib.download.core.api.task

/**
 * One download: [url] saved under [dir] as [name]; [resume] continues a partial file, [overwrite]
 * replaces a finished one; progress is reported every [progressStep] percent. Setting
 * [cancelled] stops the task.
 */
class DownloadParams(
    val url: String,
    val dir: String,
    val name: String,
    val resume: Boolean,
    val overwrite: Boolean,
    val tag: Any?,
    val progressStep: Int
) {
    @Volatile
    var cancelled = false
}
