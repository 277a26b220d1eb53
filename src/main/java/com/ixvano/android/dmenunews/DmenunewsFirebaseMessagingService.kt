/*
 * Turns incoming push payloads into a PushNotificationMessage and hands it to the injected
 * repositories, all from the overridden handleIntent. Payloads with a "body_v3" extra are decoded
 * as scheduled multi-body messages and become a Regular message. Any other payload becomes a Flash
 * message built from flat extras, with "gcm.notification.*" keys taking precedence. Both paths
 * fill an analytics bundle and a received bundle stamped with the current time. Any exception
 * thrown while parsing is caught by runCatching and reported to Crashlytics, and no notification
 * is shown for it.
 */
package com.ixvano.android.dmenunews

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.service.notification.StatusBarNotification

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.ixvano.android.dmenunews.data.notification.push.model.scheduledpushnotification.ScheduledPushNotificationMessageDataBodyV3Object
import com.ixvano.android.dmenunews.domain.notification.push.model.PushReceivedTopics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import notification.NotificationRepository

import pushmessage.PushNotificationMessage

import pushnotification.ParsePushNotificationMessageDataUseCase
import pushnotification.PushNotificationRepository
import pushnotification.PushNotificationServiceInjector

import pushparser.PushNotificationMessageParser

import pushtype.PushType

import timber.log.Timber

import topic.TopicRepository

@AndroidEntryPoint
class DmenunewsFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var parsePushNotificationMessageDataUseCase: ParsePushNotificationMessageDataUseCase

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var topicRepository: TopicRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var firebaseMessaging: FirebaseMessaging

    /**
     * Coroutines launched here run on the main dispatcher, so handleIntent returns without waiting
     * for the notification work.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        // Placed after super.onCreate(), which is where Hilt performs field injection for an
        // AndroidEntryPoint service.
        PushNotificationServiceInjector.inject(this)
    }

    companion object

    /**
     * Returns an empty list when the notification service is unavailable. Otherwise it drops id 0
     * entries and sorts by postTime ascending, so posts at 100, 50 and 200 come back as 50, 100,
     * 200.
     */
    fun findActiveNotifications(): List<StatusBarNotification> {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val notifications =
            notificationManager?.activeNotifications ?: return emptyList()
        return notifications.filter {
            // id=0 の通知は除外する
            return@filter it.id != 0
        }.sortedWith(compareBy { it.postTime })
    }

    /**
     * super is not called, so all payload handling happens here; a null intent or one without
     * extras is ignored.
     */
    override fun handleIntent(intent: Intent?) {
        Timber.d("intent=${intent?.extras}")
        val extras = intent?.extras ?: return
        val parser = parsePushNotificationMessageDataUseCase.parser
        val result: Result<PushNotificationMessage> = if (extras.containsKey("body_v3")) {
            // v3版
            val json = parser.json
            runCatching {
                // A body_v3 that is not a string decodes as an empty list. That gives no bodies,
                // no regular_body_* keys and has_image false.
                val bodyObjects = json.decodeFromString(
                    ListSerializer(ScheduledPushNotificationMessageDataBodyV3Object.serializer()),
                    extras.getString("body_v3") ?: "[]"
                )
                val bodies = bodyObjects.map {
                    // A null categoryId becomes an empty string.
                    PushNotificationMessage.RegularBody(it.categoryId ?: "", it.body, it.imageUrl)
                }
                val trackingBundle = PushNotificationMessageParser.createAnalyticsBundle(extras)
                // Keys are numbered from 1, so three bodies yield regular_body_1 to
                // regular_body_3, each valued as id, underscore, title.
                bodies.map { "${it.id}_${it.title}" }.forEachIndexed { index, value ->
                    trackingBundle.putString("regular_body_${index + 1}", value)
                }
                // Only the first body is checked; a null or empty imageUrl there, or no bodies at
                // all, gives false.
                trackingBundle.putBoolean("has_image", !bodies.firstOrNull()?.imageUrl.isNullOrEmpty())
                val topic = extras.getString("topic") ?: ""
                val defaultTabId = extras.getString("default_tab_id") ?: ""
                val notificationId = extras.getString("notification_id") ?: ""
                val groupId = extras.getString("group_id") ?: ""
                val pushId = extras.getString("push_id") ?: ""
                val priority = extras.getString("priority") ?: ""
                val title = extras.getString("title") ?: ""
                val personalize = extras.getString("personalize") ?: ""
                val categoryId = extras.getString("category_id") ?: ""
                val body = extras.getString("body") ?: ""
                val color = extras.getString("color") ?: ""
                val sound = extras.getString("sound") ?: ""
                val icon = extras.getString("icon") ?: ""
                val imageUrl = bodies.firstOrNull()?.imageUrl ?: ""
                // Stays null when topic_article_id is absent. The value must be a JSON array of
                // strings; anything else throws inside runCatching and fails the whole message.
                val receivedTopicsJson = extras.getString("topic_article_id")?.let { topicArticleIds ->
                    val articleIds = json.decodeFromString(ListSerializer(String.serializer()), topicArticleIds)
                    val receivedAt = System.currentTimeMillis()
                    // 定時配信の時間帯（朝・昼・夕・夜・その他）の番号
                    val timeSlotIndex = when (extras.getString("push_type")) {
                        // A missing or unlisted push_type falls to 4; for example,
                        // REGULAR_EVENING's key gives 2.
                        PushType.REGULAR_MORNING.key -> 0
                        PushType.REGULAR_DAYTIME.key -> 1
                        PushType.REGULAR_EVENING.key -> 2
                        PushType.REGULAR_NIGHT.key -> 3
                        else -> 4
                    }
                    // Re-encoded as a JSON string so the receipt time and slot travel with the
                    // article ids inside the message.
                    json.encodeToString(
                        PushReceivedTopics.serializer(),
                        PushReceivedTopics(receivedAt, articleIds, timeSlotIndex)
                    )
                }
                val receivedBundle =
                    PushNotificationMessageParser.createReceivedBundle(extras, System.currentTimeMillis())
                // Arguments are positional, so their order must match the Regular constructor.
                PushNotificationMessage.Regular(
                    topic,
                    defaultTabId,
                    notificationId,
                    groupId,
                    pushId,
                    bodies,
                    priority,
                    title,
                    personalize,
                    categoryId,
                    body,
                    color,
                    sound,
                    icon,
                    imageUrl,
                    receivedTopicsJson,
                    trackingBundle,
                    receivedBundle
                )
            }
        } else {
            runCatching {
                val trackingBundle = PushNotificationMessageParser.createAnalyticsBundle(extras)
                // A missing or empty topic tags the push as app_announce, replacing any push_type
                // value the analytics bundle already holds.
                if (extras.getString("topic").isNullOrEmpty()) {
                    trackingBundle.putString("push_type", "app_announce")
                }
                trackingBundle.putString(
                    "body",
                    extras.getString("gcm.notification.body") ?: extras.getString("body") ?: ""
                )
                trackingBundle.putBoolean("has_image", !extras.getString("image_url").isNullOrEmpty())
                val topicName = extras.getString("topic") ?: ""
                val notifyId = extras.getString("notification_id") ?: ""
                val title = extras.getString("gcm.notification.title") ?: extras.getString(
                    "title"
                ) ?: ""
                val imageUrl = extras.getString("image_url") ?: ""
                val body = extras.getString("gcm.notification.body")
                    ?: extras.getString("body") ?: ""
                // web and scheme stay nullable, as do articleId and defaultTabId, while the other
                // fields default to empty strings.
                val web = extras.getString("web")
                val scheme = extras.getString("scheme")
                // Checks run in order, so a topic of "urgent" with push_type "push_keyword" still
                // gives FLASH.
                val newsType = when {
                    extras.getString("topic") == "urgent" -> {
                        PushNotificationMessage.TopicLinkInfo.NewsType.FLASH
                    }
                    extras.getString("push_type") == "push_keyword" -> {
                        PushNotificationMessage.TopicLinkInfo.NewsType.KEYWORD
                    }
                    else -> {
                        PushNotificationMessage.TopicLinkInfo.NewsType.NEWS
                    }
                }
                val articleId = extras.getString("article_id")
                val defaultTabId = extras.getString("default_tab_id")
                val receivedBundle =
                    PushNotificationMessageParser.createReceivedBundle(extras, System.currentTimeMillis())
                PushNotificationMessage.Flash(
                    notifyId,
                    title,
                    body,
                    imageUrl,
                    topicName,
                    scheme,
                    web,
                    articleId,
                    defaultTabId,
                    newsType,
                    trackingBundle,
                    receivedBundle
                )
            }
        }
        result
            .onSuccess { message ->
                when (message.pushType) {
                    // 定時配信
                    "regular_morning", "regular_noon", "regular_night", "regular_evening" -> {
                        // These four push types skip the title and body check applied to the
                        // others.
                        coroutineScope.launch {
                            pushNotificationRepository.showRegularNotification(applicationContext, message)
                        }
                    }
                    else -> {
                        Timber.d("message=$message")
                        // Other types are dropped silently when title or body is empty; for
                        // example, a Flash with a body but no title shows nothing.
                        if (message.title.isNotEmpty() && message.body.isNotEmpty()) {
                            coroutineScope.launch {
                                // Runs sequentially in one coroutine: mark received, then show,
                                // then the topic change check.
                                pushNotificationRepository.markPushNotificationReceived()
                                pushNotificationRepository.showNotification(applicationContext, message)
                                topicRepository.launchEachTimeIfTopicHasChange()
                            }
                        }
                    }
                }
            }
            .onFailure { error ->
                FirebaseCrashlytics.getInstance().log("onPushMessageReceived handleIntent message=$extras")
                // The raw extras are logged first so the recorded exception carries the payload
                // that failed.
                FirebaseCrashlytics.getInstance().recordException(error)
                Timber.e("handleIntent failed")
            }
    }

    override fun onNewToken(token: String) {
        // トークンの処理は行わない
    }
}
