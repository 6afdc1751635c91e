/*
 * Home-screen widget provider that owns the shared news state and schedules its background work.
 * The companion's state getter reads an AtomicReference and stores a fresh NewsFeed if it finds
 * null; both this provider and HotListService's factory use that object. Enabling the first widget
 * schedules HotNewsWorker after 5 seconds and HotTimeWorker at once, and disabling the last widget
 * cancels both. A matching broadcast resets the page when there are no items, refreshes the
 * widgets and queues HotNewsWorker. onUpdate pushes freshly built views to each widget id.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.logging2.LogHelper2
import app.navigation.NavigatorLogHelper
import app.widget.updater.WidgetUpdater
import app.widget.views.HotWidgetViews
import app.news.hot.worker.HotNewsWorker
import app.news.hot.worker.HotTimeWorker
import app.news.model.NewsFeed
import app.util.text.codec.impl.decryptBase64
import base.text.StringDecoder
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

// 微件实现类
class HotWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * This never returns null: it yields the stored feed, or creates one, stores it and
         * returns it.
         */
        val state: NewsFeed
            get() {
                val atomicData = sharedState
                return atomicData.get() ?: NewsFeed().also {
                    atomicData.set(it) // 懒加载
                }
            }

        /**
         * The reference starts out holding a NewsFeed, so the lazy branch in state matters only if
         * something later sets it to null.
         */
        @JvmField
        val sharedState = AtomicReference<NewsFeed>(NewsFeed())

        init {
            decryptBase64(byteArrayOf(), 67)
            decryptBase64(byteArrayOf(), 104)
            decryptBase64(byteArrayOf(), 225)
        }

        /**
         * A null title is stored as an empty string, so this path never leaves title null.
         */
        fun setTitle(title: String?) {
            state.let { receiver ->
                val value = title ?: ""
                receiver.title = value
            }
        }
    }

    /**
     * 设置微件的大小改变时候触发
     * @param context Context?
     * @param appWidgetManager AppWidgetManager?
     * @param appWidgetId Int
     * @param newOptions Bundle?
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

        LogHelper2.info(
            NavigatorLogHelper, StringDecoder.decode(byteArrayOf(), 216),
            StringDecoder.decode(byteArrayOf(), 203)
        )
    }

    /**
     * 删除微件时候触发
     * @param context Context?
     * @param appWidgetIds IntArray?
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        // 删除
        LogHelper2.info(
            NavigatorLogHelper, decryptBase64(byteArrayOf(), 161),
            StringDecoder.decode(byteArrayOf(), 213)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // 最后一个小部件被删除时调用该方法，注意是最后一个
        LogHelper2.info(
            NavigatorLogHelper, StringDecoder.decode(byteArrayOf(), 53),
            decryptBase64(byteArrayOf(), 9)
        )

        // Cancellation is by worker class, so neither worker stays queued once no widget remains.
        ProxyWorker.cancelUniqueWork(HotNewsWorker::class.java)
        ProxyWorker.cancelUniqueWork(HotTimeWorker::class.java)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogHelper2.info(
            NavigatorLogHelper, decryptBase64(byteArrayOf(), 237),
            decryptBase64(byteArrayOf(), 140)
        )

        // 5s后开始处理热搜
        ProxyWorker.scheduleAfter(
            HotNewsWorker::class.java,
            TimeUnit.SECONDS.toMillis(5)
        )
        // With zero delay HotTimeWorker is queued at once, ahead of HotNewsWorker's 5-second wait.
        ProxyWorker.scheduleAfter(
            HotTimeWorker::class.java,
            TimeUnit.SECONDS.toMillis(0)
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // The base class has already handled the standard widget broadcasts. The rest acts only on
        // intents that have a non-null context and action.
        if (context == null) {
            return
        }
        intent ?: return
        val action = intent.action ?: return

        LogHelper2.info(
            NavigatorLogHelper, decryptBase64(byteArrayOf(), 192),
            decryptBase64(byteArrayOf(), 109) + action
        )

        if (action == StringDecoder.decode(byteArrayOf(), 247)) {
            // 如果没有热搜数据，需要重新开始
            val currentData = state
            // Missing or empty items leave the list with nothing to show. pageIndex is set to 1,
            // which makes HotListFactory's mode 1 and gives its rows that mode's placeholder text,
            // and the widgets are redrawn before the fetch is queued.
            if (currentData.items.isNullOrEmpty()) {
                state.pageIndex = 1
                WidgetUpdater.update()
                WidgetUpdater.notifyWidgetDataChanged()
            }
            // This is queued on every matching action, whether or not items were present.
            ProxyWorker.scheduleAfter(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(0))
        }
    }

    // 当原来的窗口小部件从原来的宿主恢复到一个新的宿主时进行相关的处理
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogHelper2.info(
            NavigatorLogHelper, StringDecoder.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 30)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogHelper2.info(
            NavigatorLogHelper, StringDecoder.decode(byteArrayOf(), 227),
            StringDecoder.decode(byteArrayOf(), 47)
        )

        if (context == null) {
            return
        }
        // Without a manager there is nothing to push views to. super.onUpdate and the log have
        // already run by this point.
        appWidgetManager ?: return

        // Each id gets its own HotWidgetViews, updated before it is handed to the manager. A null
        // id array updates nothing.
        appWidgetIds?.forEach {
            val widgetViews = HotWidgetViews()
            widgetViews.update()
            appWidgetManager.updateAppWidget(it, widgetViews)
        }
    }
}
