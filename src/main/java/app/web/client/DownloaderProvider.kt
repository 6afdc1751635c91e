/*
 * Resolves a downloader by building a route from a decoded path and navigating it, and returns the
 * result only if it implements IDownloader, otherwise null.
 */
package app.web.client

import app.routing.RouteBuilder
import com.tz.gg.pipe.web.IDownloader
import support.text.StringDecoder

// 下载器提供者单例对象，提供IDownloader实例
internal object DownloaderProvider : Function0<IDownloader?> {
    override fun invoke(): IDownloader? {
        // 通过路由获取下载器路径并导航
        val navigationPath = RouteBuilder.getInstance().build(
            StringDecoder.decode(byteArrayOf(), 240)
        ).navigation()
        return navigationPath as? IDownloader
    }
}
