/*
 * Loads hot news through the cache's loader, writes at most eight entries into the hot widget
 * provider's shared state, then redraws the widget on the main thread. The state fields are all
 * set before the update runs, so the redraw reads the new values. The next run is delayed by the
 * widget holder's update interval.
 */
package app.news.hot.worker

import app.navigation.NavigatorLogHelper
import app.news.baidu.impl.CpuAdLoader
import app.news.baidu.impl.NewsCache
import app.ui.components.SessionInfo
import app.util.codec.decryptBase64
import app.value.flag.BaseWorker
import app.widget.singleton.WidgetHolder
import app.widget.updater.WidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder

internal class HotNewsWorker : BaseWorker() {
    companion object {
        init { decryptBase64(byteArrayOf(), 158) }
    }
    override suspend fun doWork(): Boolean {
        NavigatorLogHelper.info(StringDecoder.decode(byteArrayOf(), 254), decryptBase64(byteArrayOf(), 245))
        val loader = NewsCache.instance.loaderLazy.value as CpuAdLoader
        val data = loader.loadHot()?.value as List<SessionInfo>?

        val model = HotWidgetProvider.state
        // Caps the list at eight: 12 items become the first 8, 5 items stay as they are, and null
        // stays null.
        val list = if ((data?.size ?: 0) > 8) data?.subList(0, 8) else data
        // Page 3 when there are items, page 2 when the list is null or empty.
        model.pageIndex = if (list.isNullOrEmpty()) 2 else 3
        model.items = list
        // Subtitle comes from the first item's description, or an empty string when there is no
        // first item.
        model.subtitle = list?.getOrNull(0)?.description ?: ""
        withContext(Dispatchers.Main) {
            WidgetUpdater.instance.update()
            WidgetUpdater.instance.notifyWidgetDataChanged()
        }
        return true
    }

    /**
     * The delay ignores the attempt number and is the same on every run.
     */
    override fun durationOf(attempt: Int): Long = WidgetHolder.lazyHolder.value.updateIntervalMillis
}
