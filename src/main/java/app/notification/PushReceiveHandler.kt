/*
 * Processes one incoming push message in a fixed order. It reads the current push settings,
 * decides from the category and topic whether this kind of push is enabled, stores topic IDs for
 * scheduled pushes, sends an analytics receive event built from a parameter bundle, and then hands
 * the message to the dispatcher. A missing settings value or a disabled setting ends processing
 * before any storing, analytics or dispatch. Analytics is skipped when the bundle's push type
 * resolves to null, but dispatch still happens.
 */
package app.notification

import android.os.Bundle
import app.util.LaunchHelper
import app.defaults.NoOpPushHandler
import com.ixvano.android.dmenunews.analytics.parameter.LayoutType
import com.ixvano.android.dmenunews.analytics.parameter.NormalLayoutType
import com.ixvano.android.dmenunews.analytics.parameter.RichLayoutType
import com.ixvano.android.dmenunews.analytics.parameter.UnknownLayoutType
import analytics.event.EventPushReceive
import app.screen.PushType
import app.screen.RegularEvening
import app.screen.RegularMorning
import app.screen.RegularNoon
import pushmessage.NormalPushNotificationMessageData
import pushmessage.PushMessageData
import pushmessage.ScheduledPushNotificationMessageData
import app.push.PushNotificationSendUseCase
import q80.LogHolder
import app.settings4.SettingsFlowProvider

/**
 * プッシュメッセージ受信時の処理を担当
 * - 設定チェック
 * - トピック保存
 * - Analytics送信
 * - 通知の配信
 */
class PushReceiveHandler(
    private val streamPushSettingUseCase: SettingsFlowProvider,
    private val saveLatestTopicsIdsUseCase: PushNotificationSendUseCase,
    private val notificationDisplayChecker: AuthState,
    private val analyticsHandler: PushAnalyticsHandler,
    private val pushNotificationDispatcher: CheckedListener,
) {
    /**
     * プッシュメッセージを処理
     *
     * 受信したメッセージデータを処理します。
     * 処理内容:
     * 1. 設定チェック（カテゴリ・トピック別通知設定）
     * 2. トピック保存（ScheduledPush の場合）
     * 3. Analytics送信
     * 4. アプリ内配信 (CheckedListener)
     *
     * @param messageData プッシュメッセージデータ
     */
    suspend fun handlePushMessage(messageData: PushMessageData) {
        // 設定が有効かチェック
        val pushSetting = a70.m1_2.t(streamPushSettingUseCase.buildSettingsFlows()) ?: return

        // The topic falls back to pushType and then to "urgent". For example, an empty topic with
        // pushType "x" looks up "x", and when both are empty "urgent" is looked up.
        val topic = messageData.topic.ifEmpty { messageData.pushType.ifEmpty { "urgent" } }
        val notificationType = PushType.fromValue(topic)
        // カテゴリの並び順ごとに参照する設定を選択
        val isPushEnabled =
            when (messageData.pushCategory.ordinal) {
                // The choice depends on the enum's declaration order: reordering pushCategory's
                // constants changes which flag applies. Ordinal 0 reads pushFromDmenuNewsEnabled,
                // ordinal 2 reads a flag chosen by topic, and every other ordinal reads
                // pushEnabled.
                0 -> pushSetting.pushFromDmenuNewsEnabled
                // A topic that maps to null or to an unlisted PushType falls to else and counts as
                // disabled.
                2 ->
                    when (notificationType) {
                        is PushType.Urgent -> {
                            pushSetting.pushUrgentEnabled
                        }

                        is RegularMorning -> {
                            pushSetting.pushRegularMorningEnabled
                        }

                        is RegularNoon -> {
                            pushSetting.pushRegularNoonEnabled
                        }

                        is RegularEvening -> {
                            pushSetting.pushRegularEveningEnabled
                        }

                        else -> false
                    }

                else -> pushSetting.pushEnabled
            }

        if (!isPushEnabled) {
            LogHolder.logger.debug("[PushRefactor] Push notification is disabled by settings, skipping")
            return
        }

        // トピックを保存（ScheduledPush の場合のみ）
        if (messageData is ScheduledPushNotificationMessageData) {
            // Only scheduled messages are stored, and a null topicsIds list skips the call.
            messageData.topicsIds?.let {
                saveLatestTopicsIdsUseCase.sendPushNotification(
                    topics = it,
                )
            }
        }

        // Analytics送信
        LogHolder.logger.debug(
            "[PushRefactor] PushAnalyticsHandler.sendAnalyticsReceiveEvent() - Called with data: " +
                messageData.javaClass.simpleName,
        )
        // Normal and scheduled messages each use their own parameter builder. Any other subtype
        // gets an empty Bundle, so every lookup below sees missing keys.
        val bundle =
            when (messageData) {
                is NormalPushNotificationMessageData -> LaunchHelper.buildParams(messageData)
                is ScheduledPushNotificationMessageData -> NoOpPushHandler.buildParams(messageData)
                else -> {
                    LogHolder.logger.warn("[PushRefactor] Unsupported message data type: ${messageData.javaClass}")
                    Bundle()
                }
            }
        LogHolder.logger.debug("[PushRefactor] Analytics params: $bundle")
        // The analytics push type is taken again from the bundle's "push_type", not from the topic
        // above. A null result skips the event entirely.
        val receivedPushType = PushType.fromValue(bundle.getString("push_type") ?: "")
        if (receivedPushType != null) {
            // Any layout string other than "normal" or "rich", including a missing key, maps to
            // UnknownLayoutType.
            val layoutType: LayoutType =
                when (bundle.getString("layout_type") ?: "") {
                    "normal" -> NormalLayoutType
                    "rich" -> RichLayoutType
                    else -> UnknownLayoutType
                }
            // Absent body and delivery_no become empty strings, while the regular bodies and
            // article_id stay null.
            analyticsHandler.analyticsService.sendEvent(
                EventPushReceive(
                    receivedPushType,
                    bundle.getString("body") ?: "",
                    bundle.getString("regular_body_1"),
                    bundle.getString("regular_body_2"),
                    bundle.getString("regular_body_3"),
                    layoutType,
                    bundle.getString("delivery_no") ?: "",
                    bundle.getString("article_id"),
                ),
            )
            LogHolder.logger.debug("[PushRefactor] Analytics receive event sent")
        }

        // アプリ内配信
        pushNotificationDispatcher.dispatch(messageData)
    }
}
