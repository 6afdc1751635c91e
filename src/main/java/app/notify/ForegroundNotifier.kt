/*
 * Builds and posts the app's ongoing notification, a custom layout showing the current progress
 * text, with a tap that fires an app-start intent. On Android O and later it also creates a
 * notification channel before posting. The same id 33841 serves as the pending intent's request
 * code, the posted notification's id and the service's foreground id, so each call replaces the
 * earlier notification rather than adding another.
 */
package app.notify

import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationManagerCompat
import OOO0OO.oOoo0oo0.StringDecoder
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.award.progress.ProgressCounter
import app.android.Components
import app.file.Logger
import app.util.StringCodec
import app.util.codec.StringAppender
import net.rmkandroidrza.dwuctsalgebra.R

class ForegroundNotifier {
    companion object {
        // Decoded once when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 213)
            StringDecoder.decode(byteArrayOf(), 236)
        }
    }

    /**
     * Looked up from the app component on every access, so the notifier keeps no context of its
     * own.
     */
    private val context: Context
        get() = Components.baseAppComponent.context()

    fun buildNotification(): android.app.Notification {
        val cme = NotificationManagerCompat.from(context)
        val actionPrefix = StringBuilder().append(context.packageName)
        val appstartIntent = Intent(StringAppender.appendDecoded(byteArrayOf(), 180, actionPrefix))
        // NEW_TASK is needed because the activity is launched from outside any task, and CLEAR_TOP
        // reuses an existing instance by clearing activities above it.
        appstartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_UPDATE_CURRENT keeps a single pending intent for request code 33841 and refreshes
        // it on each rebuild instead of creating a new one.
        val pi = PendingIntent.getActivity(
            context,
            33841,
            appstartIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = Builder(
            context,
            StringCodec.decode(byteArrayOf(), 242)
        )
        val views = RemoteViews(context.packageName, R.layout.xb)

        // Read only while building, so the shown text changes only when this method runs again.
        val ic = ProgressCounter.instance.progressText
        views.setTextViewText(R.id.vky, ic)
        views.setOnClickPendingIntent(R.id.cgf, pi)
        builder.setContent(views)
        builder.setContentTitle(context.getString(com.qq.e.R.string.app_name))
        builder.setSmallIcon(R.drawable.k5l)
        builder.setOngoing(true)
        builder.setContentIntent(pi)
        builder.setShowWhen(false)
        // 0 and -1 are the platform's default priority and secret visibility, so nothing of this
        // notification shows on a secure lock screen.
        builder.setPriority(0)
        builder.setVisibility(-1)
        val notification = builder.build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                StringCodec.decode(byteArrayOf(), 219),
                context.getString(com.qq.e.R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Clearing the sound keeps the high-importance channel from playing a tone each time
            // the notification is reposted.
            channel.setSound(null, null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cme.createNotificationChannel(channel)
            }
        }
        cme.notify(33841, notification)
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 159))

        return notification
    }
}
