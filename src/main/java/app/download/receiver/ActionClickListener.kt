/*
 * Shows a download-complete toast on the main thread via GlobalScope, which ties it to no screen's
 * lifecycle; messageFor returns the id unchanged.
 */
package app.download.receiver

import android.content.Context
import app.cache.file.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 下载完成的提示: 在主线程弹出 [showToast]
 */
object ActionClickListener {

    fun getContext(): Context = AppContext.context

    /** 某个下载完成的消息 */
    fun messageFor(id: Long): Long = id

    @Suppress("OPT_IN_USAGE")
    fun dispatch(downloadId: Long) {
        // Ids of 0 or below launch nothing.
        if (downloadId <= 0) return
        GlobalScope.launch(Dispatchers.Main, block = showToast)
    }
}
