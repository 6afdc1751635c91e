/*
 * Receives download requests from a WebView and forwards only those with a non-empty URL and a
 * positive content length to an IDownloader. The downloader is obtained once through
 * DownloaderProvider and reused for later requests. Each rejected or unservable request is logged
 * as an error.
 */
package app.web.client

import android.webkit.DownloadListener
import app.file.Logger
import app.util.codec.decryptBase64
import com.tz.gg.pipe.web.IDownloader

import support.text.StringDecoder

// 应用下载监听器，用于处理WebView中的下载请求
class AppDownloadListener : DownloadListener {
    // 延迟初始化下载器实例
    val downloaderHolder: Lazy<IDownloader?> = lazy(DownloaderProvider)

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            // 当URL为空或null时输出错误日志
            Logger.error(decryptBase64(byteArrayOf(), 57))
            return
        }
        // Servers that send no length report -1 here, so a download with -1 is logged and dropped.
        if (contentLength <= 0) {
            // 当contentLength小于等于0时输出错误日志
            Logger.error(StringDecoder.decode(byteArrayOf(), 18))
            return
        }
        if (downloaderHolder.value != null) {
            // 输出调试日志并尝试下载
            Logger.debug(StringDecoder.decode(byteArrayOf(), 216) + url + "]")
            // The first .value access triggers the provider; later reads return the cached
            // instance.
            val downloader = downloaderHolder.value
            if (downloader != null) {
                downloader.download(url)
            }
        } else {
            // 当下载器不可用时输出错误日志
            Logger.error(StringDecoder.decode(byteArrayOf(), 254))
        }
    }
}
