/*
 * Every callback carries the task id, which lets one listener tell downloads apart. In onStart,
 * isContinue marks a resumed file.
 */
package lib.download.core.api.task

/** What a download task reports: start, progress, completion with the file's path, or its error. */
interface DownloadListener {
    fun onStart(id: Int, isContinue: Boolean, soFarBytes: Long, totalBytes: Long)
    fun onProgress(id: Int, progress: Int, soFarBytes: Long, totalBytes: Long)
    fun onComplete(id: Int, path: String)
    fun onError(id: Int, e: Exception)
}
