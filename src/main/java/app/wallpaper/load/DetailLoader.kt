/*
 * Fetches a URL into a file under the given directory with a blocking OkHttp call, so it runs on
 * the calling thread, and drives the listener through start and progress to completion or error.
 * The file name comes from params.name, else the URL's last path segment, else the task id. If the
 * file already exists and overwrite is off, it is reported complete with no request. A partial
 * file is deleted when copying throws or when the cancelled flag stops the loop, so a cut-off
 * download does not stay on disk.
 */
package app.wallpaper.load

import android.net.Uri
import common.network.NetworkConfig
import java.io.File
import lib.download.core.api.task.DownloadListener
import lib.download.core.api.task.DownloadParams
import okhttp3.Request

/**
 * Downloads a wallpaper's file on the calling thread, reporting to its listener under task
 * [id]. With no file name the file is named after the URL's last path segment.
 */
class DetailLoader {

    fun load(id: Int, params: DownloadParams, listener: DownloadListener) {
        try {
            // For an empty name and a URL ending in /img/a.jpg the file is a.jpg; a URL with no
            // path segment uses the id, so id 42 gives a file named 42.
            val name = params.name.ifEmpty { Uri.parse(params.url).lastPathSegment ?: id.toString() }
            val file = File(params.dir, name)
            if (file.exists() && !params.overwrite) {
                listener.onComplete(id, file.path)
                return
            }
            file.parentFile?.mkdirs()
            val request = Request.Builder().url(params.url).build()
            NetworkConfig.createClient(true, true).newCall(request).execute().use { response ->
                val body = response.body
                // A non-2xx status or a missing body becomes an IOException that the outer catch
                // hands to onError, before onStart has been called.
                if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP " + response.code)
                val total = body.contentLength()
                listener.onStart(id, false, 0, total)
                var done = 0L
                var reported = 0
                try {
                    file.outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        while (!params.cancelled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // A known length gives a whole percent, so 2,500 of 10,000 bytes is
                            // 25. An unknown length (contentLength below 1) keeps the percent at
                            // 0.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // Reports only when the percent has moved at least progressStep past
                            // the last report, so a step of 5 yields about twenty calls rather
                            // than one per 8 KB read.
                            if (percent - reported >= params.progressStep) {
                                reported = percent
                                listener.onProgress(id, percent, done, total)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Removes the partial file, then rethrows so the outer catch reports the
                    // failure.
                    file.delete()
                    throw e
                }
                // The loop also ends when cancelled is set mid-read, and the listener then learns
                // of the cancellation through onError.
                if (params.cancelled) {
                    file.delete()
                    throw java.io.IOException("cancelled")
                }
                listener.onComplete(id, file.path)
            }
        } catch (e: Exception) {
            listener.onError(id, e)
        }
    }
}
