/*
 * Supplies the rows of a home-screen list widget. The service gives each request its own
 * HotListFactory. The factory copies the page mode and item list from HotWidgetProvider's shared
 * state in onCreate and again in every onDataSetChanged, then builds one RemoteViews per row in
 * getViewAt. A row either shows the numbered item description with a click intent carrying that
 * description, or hides the content view and shows placeholder text chosen by the mode.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.logging2.LogHelper2
import app.navigation.NavigatorLogHelper
import app.ui.components.SessionInfo
import app.widget.views.PlaceholderWidgetViews
import app.util.text.codec.impl.decryptBase64
import base.text.StringDecoder
import net.rmkandroidrza.dwuctsalgebra.R

class HotListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory? {
        // A new factory is made for each bind request. All factories read the same shared state,
        // and none holds data until its onCreate.
        return HotListFactory(context = this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {
        @JvmField
        var items: List<SessionInfo>? = null
        @JvmField
        var mode = 0

        // 加载对应位置的item数据
        override fun getViewAt(position: Int): RemoteViews? {
            // getOrNull keeps positions past the end of the list from throwing. With three items
            // and a count of 8, positions 3 to 7 get null and show the placeholder.
            val item = items?.getOrNull(position)
            LogHelper2.info(
                NavigatorLogHelper, decryptBase64(byteArrayOf(), 27),
                decryptBase64(byteArrayOf(), 179) + item
            )
            return PlaceholderWidgetViews().apply {
                when (mode) {
                    1 -> StringDecoder.decode(byteArrayOf(), 239)
                    2 -> StringDecoder.decode(byteArrayOf(), 17)
                    else -> ""
                }.let { emptyText ->
                    if (item?.description.isNullOrEmpty())
                        this.apply {
                            setViewVisibility(R.id.jp5, View.GONE)
                            setViewVisibility(R.id.y87, View.VISIBLE)
                            setTextViewText(R.id.y87, emptyText)
                        } else {
                        this.apply {
                            setViewVisibility(R.id.jp5, View.VISIBLE)
                            setViewVisibility(R.id.y87, View.GONE)
                            // Numbering starts at 1: position 0 with description d shows "1", then
                            // the separator, then d.
                            setTextViewText(
                                R.id.jo4,
                                "${position + 1}${StringDecoder.decode(byteArrayOf(), 132)}${item?.description}"
                            )
                            // The extra view is shown only on the first row.
                            setViewVisibility(R.id.lpw, if (position == 0) View.VISIBLE else View.GONE)
                            val newsIntent = Intent()
                            newsIntent.putExtras(Bundle().apply {
                                putString(decryptBase64(byteArrayOf(), 149), item?.description)
                            })
                            // Android merges this fill-in intent into the list's pending-intent
                            // template when the row content is tapped, so the click carries this
                            // row's description.
                            this.setOnClickFillInIntent(R.id.jp5, newsIntent)
                        }
                    }
                }
            }
        }

        override fun onCreate() {
            LogHelper2.info(
                NavigatorLogHelper, decryptBase64(byteArrayOf(), 126),
                StringDecoder.decode(byteArrayOf(), 39)
            )
            HotWidgetProvider.state.let { state ->
                mode = state.pageIndex
                items = state.items
            }
        }

        override fun onDataSetChanged() {
            LogHelper2.info(
                NavigatorLogHelper, decryptBase64(byteArrayOf(), 56),
                decryptBase64(byteArrayOf(), 178)
            )
            // The host calls this before asking for rows again, so copying the state here is how
            // new items and a new mode reach getViewAt.
            HotWidgetProvider.state.let { state ->
                mode = state.pageIndex
                items = state.items
            }
        }

        override fun onDestroy() {
            LogHelper2.info(
                NavigatorLogHelper, StringDecoder.decode(byteArrayOf(), 104),
                StringDecoder.decode(byteArrayOf(), 60)
            )
        }

        /**
         * There are always eight rows whatever the list size, and missing items render as
         * placeholders.
         */
        override fun getCount(): Int = 8

        override fun hasStableIds(): Boolean = false

        // 加载RemoteViewsFactory 时 显示加载页
        override fun getLoadingView(): RemoteViews? = null

        // 只有一种view样式
        override fun getViewTypeCount(): Int = 1

        /**
         * Ids are just positions, which matches hasStableIds returning false.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        companion object {
            init {
                StringDecoder.decode(byteArrayOf(), 169)
            }
        }
    }
}
