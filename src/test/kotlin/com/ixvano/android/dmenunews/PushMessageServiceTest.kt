/*
 * Delivers push payloads to the app's Firebase messaging service as intent extras and checks the
 * notifications it posts, using the shadow NotificationManager: their title, text and channel, and
 * the intent a tap starts with its extras. setUp builds one service per test and grants the
 * notification permission. It also gives the service a TopicRepository whose topic set is empty.
 * Most tests go through receive, which calls handleIntent and idles the main looper before
 * asserting. Other tests follow the system's c2dm broadcast to the started service, open a tapped
 * notification through StartApp.launch, and check that a failed topic subscription after a push
 * raises nothing.
 */
package com.ixvano.android.dmenunews

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import homeui.NoMeasurementServiceAnalytics
import topic.TopicRepository

@RunWith(RobolectricTestRunner::class)
// The tap test starts the app as StartApp does, on the same test host (no measurement or messaging service).
@Config(shadows = [NoMeasurementServiceAnalytics::class, NoMessagingServiceTopics::class], instrumentedPackages = ["com.google.firebase.analytics", "com.google.firebase.messaging"])
class PushMessageServiceTest {

    /**
     * Built again in setUp for each test, so no notification or topic state carries over between
     * tests.
     */
    private lateinit var service: DmenunewsFirebaseMessagingService
    /**
     * The application's manager; its shadow lists every notification posted during the test, in
     * any test.
     */
    private lateinit var notificationManager: NotificationManager

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as Application
        // Grants POST_NOTIFICATIONS to the test application so that posting is not held back on
        // SDK levels that require the runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // create() runs the service's onCreate, as the system does before it hands the service a
        // message.
        service = Robolectric.buildService(DmenunewsFirebaseMessagingService::class.java).create().get()
        // No FirebaseApp here: the topics are already in step, so the topic check calls no FCM.
        service.topicRepository = TopicRepository(app, { error("no FCM here") }, { emptySet() })
        notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun receive(vararg extras: Pair<String, String>) {
        // Each pair becomes one string extra, so "topic" to "urgent" reads back as
        // getString("topic") == "urgent"; handleIntent reads the message from those extras.
        service.handleIntent(Intent().putExtras(Bundle().apply { extras.forEach { putString(it.first, it.second) } }))
        // Runs whatever the service posted to the main looper, so the notification exists before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun urgentPushPostsNotificationThatOpensTheArticleAndCarriesTheOpenEvent() {
        receive(
            "topic" to "urgent", "push_type" to "urgent", "title" to "速報", "body" to "地震がありました",
            "article_id" to "a123", "notification_id" to "n1", "xAPL_msg_id" to "m9",
        )

        // Only notifications that carry a title count; single() fails if none or more than one
        // does.
        val notification = shadowOf(notificationManager).allNotifications
            .single { it.extras.getCharSequence("android.title") != null }
        assertEquals("速報", notification.extras.getCharSequence("android.title").toString())
        assertEquals("地震がありました", notification.extras.getCharSequence("android.text").toString())
        // Urgent pushes go on the "flash" channel.
        assertEquals("flash", notification.channelId)

        // The intent wrapped by the content PendingIntent, which is what a tap would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The article id travels in the deep link as news_id, together with the push type.
        assertEquals("dmenunews://article?news_id=a123&push_type=urgent", tap.dataString)
        val openEvent = tap.getBundleExtra("EXTRA_OPEN_PUSH_FA_EVENT")!!
        assertEquals("urgent", openEvent.getString("push_type"))
        assertEquals("a123", openEvent.getString("article_id"))
        // The push's xAPL_msg_id value reappears as message_id in a second bundle: "m9" in, "m9"
        // out.
        assertEquals("m9", tap.getBundleExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS")!!.getString("message_id"))
    }

    @Test
    fun aPushTheSystemDeliversReachesTheServiceAndPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        // FCM's delivery: the system's c2dm RECEIVE broadcast; the app's receiver hands the message on to its messaging
        // service, which the system then starts.
        app.sendOrderedBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("topic", "urgent").putExtra("push_type", "urgent").putExtra("title", "速報").putExtra("body", "本文")
            .putExtra("from", "/topics/urgent").putExtra("google.message_id", "0:1"), null)
        // Keeps every started-service intent drained so far, because nextStartedService removes
        // each intent it returns.
        val started = mutableListOf<Intent>()
        val messagingEvent = "com.google.firebase.MESSAGING_EVENT"
        // generateSequence drains the queue until it returns null; the polling repeats until a
        // MESSAGING_EVENT intent has shown up or waitFor's 15 s pass.
        waitFor { generateSequence { shadowOf(app).nextStartedService }.toCollection(started).any { it.action == messagingEvent } }
        val event = started.single { it.action == messagingEvent }
        assertEquals(DmenunewsFirebaseMessagingService::class.java.name, event.component?.className)

        // Robolectric only records a started service, so the test hands the event to the service
        // from setUp itself.
        service.onStartCommand(event, 0, 1)
        // Polls instead of idling once, because the messaging service may handle the intent off
        // the main thread.
        waitFor { shadowOf(notificationManager).allNotifications.isNotEmpty() }
        val notification = shadowOf(notificationManager).allNotifications.single { it.extras.getCharSequence("android.title") != null }
        assertEquals("速報", notification.extras.getCharSequence("android.title").toString())
        assertEquals("本文", notification.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun tappingAnUrgentPushOpensItsArticle() {
        receive("topic" to "urgent", "push_type" to "urgent", "title" to "速報", "body" to "本文", "article_id" to "a1001")
        val notification = shadowOf(notificationManager).allNotifications
            .single { it.extras.getCharSequence("android.title") != null }

        // The notification's tap intent becomes the start intent; the launch stops once
        // ArticleActivity is created, and agree passes the intro on a first start.
        val result = StartApp.launch(null, 30, agree = true, until = "ArticleActivity", start = shadowOf(notification.contentIntent).savedIntent)
        // On failure the assertion message is the full stack trace.
        assertNull(result.error?.stackTraceToString(), result.error)
        assertEquals("ArticleActivity created", result.reached)
        // The article id arrives as the article_id extra, although the deep link named it news_id.
        assertEquals("a1001", result.activity!!.intent.getStringExtra("article_id"))
        shadowOf(Looper.getMainLooper()).idle()
        // Tears the activity down, then idles again so that its teardown work runs inside this
        // test.
        result.controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scheduledBodyV3PushPostsOnTheScheduledChannelWithTheRegularBodies() {
        receive(
            "topic" to "regular_morning", "push_type" to "regular_morning", "title" to "朝のニュース",
            "body" to "今朝の話題",
            "body_v3" to """[{"category_id":"c1","body":"一面","image_url":""},{"category_id":"c2","body":"経済","image_url":""}]""",
        )

        val notification = shadowOf(notificationManager).allNotifications
            .single { it.extras.getCharSequence("android.title") != null }
        assertEquals("朝のニュース", notification.extras.getCharSequence("android.title").toString())
        // Regular pushes go on the "scheduled" channel, not "flash".
        assertEquals("scheduled", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The tap opens an edition deep link rather than an article.
        assertEquals("edition", tap.data!!.host)
        val openEvent = tap.getBundleExtra("EXTRA_OPEN_PUSH_FA_EVENT")!!
        // Each body_v3 entry becomes regular_body_N, numbered from 1, as category_id + "_" + body:
        // {"category_id":"c1","body":"一面"} gives "c1_一面".
        assertEquals("c1_一面", openEvent.getString("regular_body_1"))
        assertEquals("c2_経済", openEvent.getString("regular_body_2"))
    }

    /** The topic check after a push: a failed subscription stays in the repository, and the stored set stays for the next push. */
    @Test
    fun aFailedTopicSubscriptionAfterAPushRaisesNothingAndKeepsTheStoredTopics() {
        // This service keeps the TopicRepository it created itself, unlike the one from setUp, so
        // its topic check goes through NoMessagingServiceTopics.
        val fresh = Robolectric.buildService(DmenunewsFirebaseMessagingService::class.java).create().get()
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Collects anything thrown but not caught on this thread, so that the test can assert that
        // nothing escaped.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        // The operation log is shared across tests; clearing it leaves only this push's
        // operations.
        NoMessagingServiceTopics.operations.clear()
        try {
            fresh.handleIntent(Intent().putExtra("topic", "urgent").putExtra("push_type", "urgent").putExtra("title", "速報").putExtra("body", "本文"))
            waitFor { NoMessagingServiceTopics.operations.isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Restores the previous handler even if the push or the wait throws.
            thread.uncaughtExceptionHandler = previous
        }
        // Exactly one operation, for the urgent topic, was attempted.
        assertEquals(listOf("S!urgent"), NoMessagingServiceTopics.operations.toList())
        assertEquals(emptyList<Throwable>(), uncaught)
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("push_topics", Context.MODE_PRIVATE)
        // Nothing was stored under subscribed_topics, because the subscription did not succeed.
        assertNull(stored.getStringSet("subscribed_topics", null))
    }

    @Test
    fun pushWithoutBodyIsDropped() {
        // There is a title but no body extra, so no notification is posted.
        receive("topic" to "urgent", "push_type" to "urgent", "title" to "速報")

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }
}
