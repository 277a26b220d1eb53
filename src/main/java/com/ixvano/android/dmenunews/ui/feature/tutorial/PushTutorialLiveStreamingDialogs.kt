/*
 * Posts a local tutorial notification. show returns without posting unless POST_NOTIFICATIONS is
 * granted. It then makes sure the channel exists and builds a tap intent to the main activity
 * carrying EXTRA_OPEN_FROM_TUTORIAL. The tag is both the PendingIntent request code and the
 * notification tag, so showing with the same tag again replaces the earlier one. The two
 * subclasses only fix the title and text resources.
 */
package com.ixvano.android.dmenunews.ui.feature.tutorial

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import com.ixvano.android.dmenunews.R

/**
 * The tutorial push shown from a worker: a local notification that opens the main screen as a
 * launch from the tutorial (EXTRA_OPEN_FROM_TUTORIAL, which LaunchHandler reads).
 */
abstract class PushTutorialLiveStreamingDialog(
    private val titleResId: Int,
    private val textResId: Int,
) {
    /** Run when the user accepts the tutorial. */
    var positiveFunction: (() -> ListenableWorker.Result)? = null

    fun show(context: Context, tag: String) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val channelId = context.getString(R.string.notification_scheduled_channel_id)
        // Channels exist only from API 26, and creating a channel again with the same id keeps the
        // user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.notification_scheduled_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP reuses a
        // MainActivity already in the task and drops the activities above it.
        val intent = Intent().setClassName(context, "com.ixvano.android.dmenunews.ui.feature.main.MainActivity")
            .putExtra("EXTRA_OPEN_FROM_TUTORIAL", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Distinct tags give distinct request codes and so separate PendingIntents.
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching one, and FLAG_IMMUTABLE is
        // mandatory from API 31.
        val pendingIntent = PendingIntent.getActivity(
            context, tag.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(titleResId))
            .setContentText(context.getString(textResId))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The fixed id 0 means the tag alone tells these notifications apart. setAutoCancel
        // removes the notification once it is tapped.
        NotificationManagerCompat.from(context).notify(tag, 0, notification)
    }
}

class PushTutorialLiveStreamingLoginDialog :
    PushTutorialLiveStreamingDialog(R.string.push_tutorial_login_title, R.string.push_tutorial_login_text)

class PushTutorialLiveStreamingLotteryDialog :
    PushTutorialLiveStreamingDialog(R.string.push_tutorial_lottery_title, R.string.push_tutorial_lottery_text)
