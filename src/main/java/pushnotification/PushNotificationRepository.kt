package pushnotification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixvano.android.dmenunews.R
import pushmessage.PushNotificationMessage

/**
 * Posts the received pushes as notifications. A tap opens MainActivity at the push's deep link
 * with the open-event parameters (EXTRA_OPEN_PUSH_FA_EVENT) and the push-service parameters
 * (EXTRA_SEND_PUSH_SERVICE_PARAMS) that MainActivity reports.
 */
class PushNotificationRepository(
    private val context: Context,
) {
    private val preferences = context.getSharedPreferences("push_notification", Context.MODE_PRIVATE)

    /** Records the time the last push was received. */
    fun markPushNotificationReceived() {
        preferences.edit().putLong("last_received_time_millis", System.currentTimeMillis()).apply()
    }

    /** Flash pushes: urgent ones go to the flash channel, the others to the news channel. */
    suspend fun showNotification(context: Context, message: PushNotificationMessage) {
        val flash = message.pushType == "urgent"
        val link = (message as? PushNotificationMessage.Flash)?.let { data ->
            data.scheme?.takeIf { it.isNotEmpty() }?.let(Uri::parse)
                ?: data.articleId?.takeIf { it.isNotEmpty() }?.let { articleId ->
                    Uri.Builder().scheme("dmenunews").authority("article")
                        .appendQueryParameter("news_id", articleId)
                        .apply { data.web?.let { appendQueryParameter("news_url", it) } }
                        .appendQueryParameter("push_type", data.topic)
                        .build()
                }
        }
        post(
            context,
            message,
            if (flash) R.string.notification_flash_channel_id else R.string.notification_news_channel_id,
            if (flash) R.string.notification_flash_channel_name else R.string.notification_news_channel_name,
            if (flash) GROUP_ID_OTHER else GROUP_ID_NEWS,
            link,
        )
    }

    /** Scheduled pushes open the edition screen with the received topics. */
    suspend fun showRegularNotification(context: Context, message: PushNotificationMessage) {
        val regular = message as? PushNotificationMessage.Regular
        val link = Uri.Builder().scheme("dmenunews").authority("edition")
            .appendQueryParameter("topics_ids", regular?.receivedTopicsJson)
            .appendQueryParameter("received_time", "${System.currentTimeMillis()}")
            .appendQueryParameter("push_type", message.pushType.ifEmpty { "unknown" })
            .build()
        post(
            context,
            message,
            R.string.notification_scheduled_channel_id,
            R.string.notification_scheduled_channel_name,
            GROUP_ID_OTHER,
            link,
        )
    }

    private fun post(
        context: Context,
        message: PushNotificationMessage,
        channelIdRes: Int,
        channelNameRes: Int,
        groupId: String,
        link: Uri?,
    ) {
        // Nothing is posted without the notification permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val channelId = context.getString(channelIdRes)
        val activityIntent = Intent().setClassName(context, MAIN_ACTIVITY).apply {
            link?.let {
                data = it
                action = Intent.ACTION_VIEW
            }
            putExtra("EXTRA_OPEN_PUSH_FA_EVENT", message.trackingBundle)
            putExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS", message.receivedBundle)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // The smallest free id above 0 (0 holds the group summaries).
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val usedIds = notificationManager.activeNotifications.map { it.id }.toSet()
        var notificationId = 1
        while (notificationId in usedIds) {
            notificationId++
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        NotificationChannel(channelId, context.getString(channelNameRes), NotificationManager.IMPORTANCE_HIGH).apply {
            setShowBadge(true)
            NotificationManagerCompat.from(context).createNotificationChannel(this)
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setGroup(groupId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(context.getColor(R.color.docomo_red))
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
            .build()
        NotificationManagerCompat.from(context).notify(groupId, notificationId, notification)
        val summary = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(context.getColor(R.color.docomo_red))
            .setGroup(groupId)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(groupId, 0, summary)
    }

    companion object {
        private const val GROUP_ID_NEWS = "news"
        private const val GROUP_ID_OTHER = "other"
        private const val MAIN_ACTIVITY = "com.ixvano.android.dmenunews.ui.feature.main.MainActivity"
    }
}
