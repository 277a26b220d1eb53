/*
 * Shows an incoming push message as a grouped Android notification. showNotification stops unless
 * the app may post notifications. Otherwise it picks a channel and group from the message
 * category, builds a MainActivity intent with an optional deep link, and attaches the analytics
 * bundle and push-service parameters. It then picks a child notification id that is not in use,
 * wraps the intent in a PendingIntent, creates the channel, and loads the large icon on the IO
 * dispatcher. It posts the child notification and then a group summary, and the summary reuses id
 * 0 for each group.
 */
package app.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.defaults.NoOpPushHandler
import app.util.LaunchHelper
import com.ixvano.android.dmenunews.R
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pushmessage.NormalPushNotificationMessageData
import pushmessage.PushMessageData
import pushmessage.ScheduledPushNotificationMessageData
import q80.LogHolder
import scheme.SchemeBuilderUseCase

// 通知の見た目とアクションを組み立て
class PushNotifier(
    private val context: Context, // アプリのコンテキスト
    private val schemeBuilderUseCase: SchemeBuilderUseCase,
    // 通知に埋め込むイベントパラメータを生成
    private val buildNormalPushFAEventParamsUseCase: LaunchHelper,
    private val buildScheduledPushFAEventParamsUseCase: NoOpPushHandler,
    private val notificationImageLoader: NotificationImageLoader, // 画像読み込み担当
) {
    // 通知配信を実行（通知表示の権限が有効な場合に配信）
    suspend fun showNotification(message: PushMessageData)  {
        LogHolder.a.logVerbose()

        // 通知表示の権限を持っている場合は通知を配信する
        val hasPermission = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        // Without the POST_NOTIFICATIONS grant the call ends quietly: no channel is created and
        // nothing is posted.
        if (!hasPermission) {
            return
        }

        LogHolder.a.logVerbose()
        // Chooses the channel and group from the category. NORMAL uses the news channel and the
        // "news" group. PICKUP uses the flash channel but shares the "other" group. OTHER and
        // BATCH share both the scheduled channel and the "other" group. Because the when has no
        // else branch, it must cover every PushCategory value.
        val notificationConfig = when (message.pushCategory) {
            PushCategory.NORMAL -> {
                // 通常配信用のチャンネル情報を作成
                NotificationConfig(
                    channelId = context.getString(R.string.notification_news_channel_id),
                    channelName = context.getString(R.string.notification_news_channel_name),
                    groupId = GROUP_ID_NEWS
                )
            }
            PushCategory.PICKUP -> {
                // 号外配信用のチャンネル情報を作成
                NotificationConfig(
                    channelId = context.getString(R.string.notification_flash_channel_id),
                    channelName = context.getString(R.string.notification_flash_channel_name),
                    groupId = GROUP_ID_OTHER
                )
            }
            PushCategory.OTHER -> {
                // その他の配信用のチャンネル情報を作成
                NotificationConfig(
                    channelId = context.getString(R.string.notification_scheduled_channel_id),
                    channelName = context.getString(R.string.notification_scheduled_channel_name),
                    groupId = GROUP_ID_OTHER
                )
            }
            PushCategory.BATCH -> {
                // バッチ配信用のチャンネル情報を作成
                NotificationConfig(
                    channelId = context.getString(R.string.notification_scheduled_channel_id),
                    channelName = context.getString(R.string.notification_scheduled_channel_name),
                    groupId = GROUP_ID_OTHER
                )
            }
        }

        LogHolder.a.logVerbose()

        // ディープリンク起動用の Intent を作成
        val activityIntent = Intent(context, MainActivity::class.java)
        // The deep link becomes the intent's data. Message types other than normal and scheduled
        // get no deep link, so a tap just opens MainActivity.
        val scheduleData: Uri? = when (message) {
            is NormalPushNotificationMessageData -> {
                // 即時プッシュ通知の場合は、指定されたスキーマを参照して即時プッシュ通知のディープリンク先を決定する
                LogHolder.a.logError()
                // If the deep-link builder throws, the notification is still shown, only without a
                // destination.
                try {
                    val data = schemeBuilderUseCase.deepLinkBuilder.build(
                        message.actionType,
                        message.scheme,
                        message.pushType,
                        message.articleId,
                        message.articleUrl,
                        message.web
                    )
                    data.toString()
                    LogHolder.a.logError()
                    data
                } catch (e: Exception) {
                    // ディープリンク先を決定できない場合は遷移先を指定せずに通知する
                    LogHolder.a.logTrace()
                    null
                }
            }
            is ScheduledPushNotificationMessageData -> {
                // 定刻プッシュ通知の場合はエディション画面へのディープリンクを作成する
                LogHolder.a.logError()
                try {
                    // プッシュ通知の payload を閲覧イベントの transition に転写
                    val transitionFrom = (message.pushType.takeIf { it.isNotEmpty() }
                        ?: message.topic.takeIf { it.isNotEmpty() }
                        ?: "unknown")
                    val data = Uri.Builder().apply {
                        scheme("dmenunews") // スキーム, 固定値
                        authority("edition") // ホスト, ディープリンク先
                        appendQueryParameter("topics_ids", message.topicsIds) // クエリパラメータ, トピックIDs
                        // The received time is taken when the notification is built, not when the
                        // server sent the message.
                        appendQueryParameter("received_time", "${System.currentTimeMillis()}") // クエリパラメータ, 受信時間
                        appendQueryParameter("push_type", transitionFrom) // クエリパラメータ, transition
                    }.build()
                    data.toString()
                    LogHolder.a.logError()
                    data
                } catch (e: Exception) {
                    // ディープリンク先を決定できない場合は遷移先を指定せずに通知する
                    LogHolder.a.logTrace()
                    null
                }
            }
            else -> {
                null
            }
        }

        // ディープリンクURIが存在すれば遷移先を設定
        scheduleData?.let {
            // ACTION_VIEW is set only together with the URI, so that MainActivity can tell a
            // deep-link launch apart from a plain one.
            activityIntent.data = it
            activityIntent.action = Intent.ACTION_VIEW
            scheduleData.toString()
            LogHolder.a.logVerbose()
        }

        // 開封イベント用の Bundle を生成してIntentに設定
        val eventParam = when (message) {
            is NormalPushNotificationMessageData -> {
                // Each message type gets its own bundle builder. Other message types get an empty
                // Bundle, so the extra is always present.
                buildNormalPushFAEventParamsUseCase.buildPushBundle(
                    message = message,
                )
            }
            is ScheduledPushNotificationMessageData -> {
                buildScheduledPushFAEventParamsUseCase.createPushBundle(message)
            }
            else -> {
                Bundle()
            }
        }

        // Extras are not part of PendingIntent matching. The PendingIntent below uses the child
        // notification id as its request code, so a later notification does not overwrite these
        // extras for earlier ones that are still shown.
        activityIntent.putExtra("EXTRA_OPEN_PUSH_FA_EVENT", eventParam)

        // プッシュサービス送信用のパラメータを設定
        activityIntent.putExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS", message.sendPushServiceParams)

        // 既存のアクティビティを再利用して開く
        activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // 表示中の通知で使われていない空きIDを探して通知IDとする
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Id 0 is filtered out because every group summary is posted with id 0, so it never counts
        // as a child id.
        val activeNotifications = notificationManager?.activeNotifications
            ?.asSequence()
            ?.filter { it.id != 0 }
            ?.sortedBy { it.id }
            ?.toList()
            .orEmpty()
        val activeNotificationIds = activeNotifications.map { it.id }.toSet()
        // Takes the smallest positive id that no shown notification uses. For example, active ids
        // {1, 2, 4} give 3, and no active notifications give 1. Only ids are compared here, not
        // tags.
        var childNotificationId = 1
        while (activeNotificationIds.contains(childNotificationId)) {
            childNotificationId++
        }

        // 通知タップ時の PendingIntent を作成
        val mainActivityPendingIntent = PendingIntent.getActivity(
            context,
            childNotificationId,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 通知チャンネルを作成
        NotificationChannel(
            notificationConfig.channelId,
            notificationConfig.channelName,
            // 送信された通知を表示し、音を鳴らし、ステータスバーのアイコンにバッジを表示
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // Creating a channel whose id already exists does not reset the importance the user
            // chose for it. The channel must exist before either notification below is posted to
            // it.
            setShowBadge(true)
            NotificationManagerCompat.from(context).createNotificationChannel(this)
        }

        // ── 画像構築 ────────────────────────────────────────────────────────
        val bitmap = withContext(Dispatchers.IO) {
            // The image is loaded off the calling thread. A null result means the notification is
            // shown without a large icon, as handled below.
            notificationImageLoader.loadImage(message.imageUrl)
        }
        // ── 子通知構築 ────────────────────────────────────────────────────────────
        val childNotification = NotificationCompat.Builder(context, notificationConfig.channelId).apply {
            // タップで通知を消す
            setAutoCancel(true)
            // 通知をグループ化
            setGroup(notificationConfig.groupId)
            // アプリ内部の通知リソースを設定
            setSmallIcon(R.drawable.ic_notification)
            // アクセントカラーを設定
            setColor(context.getColor(R.color.docomo_red))
            // 1行目テキストにタイトルを設定
            setContentTitle(message.title)
            // 2行目テキストに本文を設定
            setContentText(message.message)
            // 通知をタップしたアクションを設定
            setContentIntent(mainActivityPendingIntent)
            // 音・振動・ライトを既定の設定にする
            setDefaults(Notification.DEFAULT_ALL)
            // 表示優先度を設定
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // 通知スタイルを設定
            setStyle(NotificationCompat.BigTextStyle().bigText(message.message))
            bitmap?.let(::setLargeIcon)
        }.build()

        // 子通知を設定
        NotificationManagerCompat.from(context).notify(
            message.notificationId,
            childNotificationId,
            childNotification,
        )

        // ── サマリ通知構築 ────────────────────────────────────────────────────────
        val parentNotification = NotificationCompat.Builder(context, notificationConfig.channelId).apply {
            // 通知リソースを設定
            setSmallIcon(R.drawable.ic_notification)
            // アクセントカラーを設定
            setColor(context.getColor(R.color.docomo_red))
            // 親子関係を作る
            setGroup(notificationConfig.groupId)
            // グループのサマリ通知にする
            setGroupSummary(true)
            // Lets the summary be dismissed when it is tapped.
            setAutoCancel(true)
        }.build()

        // 親通知を設定
        NotificationManagerCompat.from(context).notify(
            notificationConfig.groupId,
            0,
            parentNotification
        )
        LogHolder.a.logVerbose()

        LogHolder.a.logVerbose()
    }

    companion object {
        // 通知グループのキー（サマリ通知のタグにも使う）
        private const val GROUP_ID_NEWS = "news"
        private const val GROUP_ID_OTHER = "other"
    }
}
