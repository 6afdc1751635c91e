/*
 * Refreshes every placed instance of the hot-news home-screen widget, either by telling the host
 * that its list data changed or by rebuilding fresh HotWidgetViews for each widget id. Both paths
 * find the ids through getAppWidgetManager and the shared application context, run only on API 26
 * or higher, and return a Boolean. A caught exception is printed and leaves the result false, so a
 * failure and an older device look the same to the caller.
 */
package app.widget.updater

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.cache.file.AppContext
import app.util.codec.decryptBase64
import app.widget.views.HotWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import net.rmkandroidrza.dwuctsalgebra.R

object WidgetUpdater {

    @JvmField
    val instance: WidgetUpdater = this

    init {
        // decodes a string and discards the result
        decryptBase64(byteArrayOf(), 83)
    }

    /**
     * Asks the host to query again the adapter bound to kpf for each widget id, so the list
     * reloads its rows without the layout being rebuilt; with no placed widgets the loop does
     * nothing and the result is still true.
     */
    fun notifyWidgetDataChanged():Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val appWidgetManager = getAppWidgetManager(AppContext.context)
                val mAppWidgetProviderInfo =
                        appWidgetManager.getAppWidgetIds(ComponentName(AppContext.context, HotWidgetProvider::class.java))
                mAppWidgetProviderInfo?.let {
                    for (id in mAppWidgetProviderInfo) {
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.kpf)
                    }
                }

                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * getSystemService with a class argument needs API 23, which the API 26 check in both callers
     * already covers.
     */
    fun getAppWidgetManager(context: Context): AppWidgetManager{
        return context.getSystemService(AppWidgetManager::class.java)
    }

    fun update():Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val appWidgetManager = getAppWidgetManager(AppContext.context)
                val mAppWidgetProviderInfo =
                        appWidgetManager.getAppWidgetIds(ComponentName(AppContext.context, HotWidgetProvider::class.java))
                mAppWidgetProviderInfo?.let {
                    for (id in mAppWidgetProviderInfo) {
                        // A new HotWidgetViews per id, because update() fills it with the current
                        // time, hot word and click targets; it is then sent as the whole layout.
                        val remoteViews = HotWidgetViews()

                        remoteViews.update()

                        appWidgetManager.updateAppWidget(id, remoteViews)
                    }
                }
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

}
