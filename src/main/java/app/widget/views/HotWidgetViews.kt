/*
 * Builds the complete layout of the hot-news widget: the date, weekday and time at the moment
 * update() runs, the current hot word from HotWidgetProvider.state, and the click targets and list
 * adapter. WidgetUpdater.update creates one instance per widget id and calls update() before
 * handing it to the AppWidgetManager. The clock text does not advance by itself; it stays as set
 * until the next update.
 */
package app.widget.views

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.ad.cpu.SdkInitializer
import app.cache.file.AppContext
import app.util.codec.decryptBase64
import app.webview.WebViewActivity
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.rmkandroidrza.dwuctsalgebra.R
import text.codec.StringDecoder

class HotWidgetViews : RemoteViews(AppContext.context.packageName, R.layout.d96) {

    fun update() {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the minus one below maps it
        // onto the 0 to 6 indices of WEEK_DAYS; Tuesday, 3, reads index 2.
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        val currentMonthDay = SimpleDateFormat(decryptBase64(byteArrayOf(), 227), Locale.getDefault())
        val currentTime = SimpleDateFormat(decryptBase64(byteArrayOf(), 16), Locale.getDefault())

        setTextViewText(R.id.z38, currentMonthDay.format(calendar.time))

        val weekText = WEEK_DAYS[dayOfWeek - 1]
        setTextViewText(R.id.y05, weekText)

        setTextViewText(R.id.rke, currentTime.format(calendar.time))

        val hotWord = HotWidgetProvider.state

        // A non-empty title is shown as it is; otherwise a fixed prefix goes before the subtitle.
        setTextViewText(R.id.mhy, if (hotWord.title.isNotEmpty())
            hotWord.title else StringDecoder.decode(byteArrayOf(), 159) + hotWord.subtitle)

        var intent = Intent(AppContext.context, HotInputActivity::class.java)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 97), hotWord.title)
        // Each PendingIntent gets its own request code, 0 to 3; intents that differ only in extras
        // would otherwise match, and FLAG_UPDATE_CURRENT would overwrite one's extras with the
        // other's.
        var pendingIntent = PendingIntent.getActivity(AppContext.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(R.id.mhy, pendingIntent)

        // With a title, the second target opens the web view with the title, a tag built from it
        // and the number 2; without one it opens the news screen with the subtitle.
        intent = if (hotWord.title.isNotEmpty()) {
            Intent(AppContext.context, WebViewActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 164), hotWord.title)
                putExtra(StringDecoder.decode(byteArrayOf(), 195), SdkInitializer.composeTag(hotWord.title))
                putExtra(StringDecoder.decode(byteArrayOf(), 134), 2)
            }
        } else {
            Intent(AppContext.context, HotNewsActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 13), hotWord.subtitle)
            }
        }
        pendingIntent = PendingIntent.getActivity(AppContext.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(R.id.ks2, pendingIntent)

        intent = Intent(AppContext.context, HotWidgetProvider::class.java).apply {
            action = StringDecoder.decode(byteArrayOf(), 108)
        }
        // Tapping faq sends a broadcast with a fixed action to HotWidgetProvider instead of
        // opening a screen.
        pendingIntent = PendingIntent.getBroadcast(AppContext.context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(R.id.faq, pendingIntent)

        intent = Intent(AppContext.context, HotListService::class.java).apply {
            // Writing the intent into its own data URI keeps it distinct, since intents are
            // matched on fields such as data while their extras are ignored.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        setRemoteAdapter(R.id.kpf, intent)

        intent = Intent(AppContext.context, HotNewsActivity::class.java).apply {
            putExtra(decryptBase64(byteArrayOf(), 13), R.id.kpf)
        }

        pendingIntent = PendingIntent.getActivity(AppContext.context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // This template is the shared PendingIntent for taps on rows of kpf; any fill-in intent a
        // row supplies is merged into it.
        setPendingIntentTemplate(R.id.kpf, pendingIntent)
    }

    companion object {

        /** The day names, read by day of week: seven hidden strings, empty here. */
        @JvmField
        val WEEK_DAYS: List<String> = List(7) { "" }

        init {
            // decodes a string and discards the result
            StringDecoder.decode(byteArrayOf(), 189)
        }
    }
}
